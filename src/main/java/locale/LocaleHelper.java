package locale;

import java.util.Locale;

/** The Locale of a stored language code, as the other screens build it inline. */
public class LocaleHelper {

    public static Locale getLocale(String language) {
        // The code is used as given; no country or variant is set.
        return new Locale(language);
    }
}
