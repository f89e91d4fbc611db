package kiwa.common;

import java.util.Locale;

/**
 * Language codes used by MultilingualString.
 */
public class Language
{
    /**
     * Returns the language code of the JVM's default Locale, e.g. "en" or "ja".
     */
    public static String getDefaultLanguageCode()
    {
        return Locale.getDefault().getLanguage();
    }
}
