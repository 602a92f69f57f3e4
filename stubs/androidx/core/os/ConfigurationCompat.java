// Stand-in for AndroidX Core's ConfigurationCompat (an AAR, not served): getLocales reads the
// configuration's own LocaleList.
package androidx.core.os;

import android.content.res.Configuration;

public final class ConfigurationCompat {

    private ConfigurationCompat() {
    }

    public static LocaleListCompat getLocales(Configuration configuration) {
        return new LocaleListCompat(configuration.getLocales());
    }
}
