// Stand-in for AndroidX Core's LocaleListCompat (an AAR, not served): a wrapper of
// android.os.LocaleList with only get(index).
package androidx.core.os;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {

    private final LocaleList locales;

    LocaleListCompat(LocaleList locales) {
        this.locales = locales;
    }

    public Locale get(int index) {
        return locales.get(index);
    }
}
