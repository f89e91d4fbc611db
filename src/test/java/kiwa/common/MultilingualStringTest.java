/*
 * Checks MultilingualString storage per language code and its fallback when a code has no text.
 * The default Locale is changed inside try and restored in finally, so other tests are unaffected.
 */
package kiwa.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class MultilingualStringTest {

    @Test
    void textPerLanguageFallsBackToDefaultLanguageThenFirstCode() {
        Locale saved = Locale.getDefault();
        try {
            MultilingualString ms = new MultilingualString();
            assertNull(ms.getStringDefaultForNonExists("fr"));
            ms.setString("ja", "こんにちは");
            ms.appendString("en", "a");
            ms.appendString("en", "b", ",");
            ms.appendString("en", "c");
            // Setting null leaves the Japanese text in place, as the later lookups show.
            ms.setString("ja", null);
            // The separator is inserted only where one is passed: "a" + "," + "b" + "c".
            assertEquals("a,bc", ms.getString("en"));
            assertNull(ms.getString("fr"));

            Locale.setDefault(Locale.JAPAN);
            assertEquals("こんにちは", ms.getStringDefaultForNonExists("fr"));
            Locale.setDefault(Locale.GERMANY);
            // With German as the default and no German or French text, the English text is
            // returned.
            assertEquals("a,bc", ms.getStringDefaultForNonExists("fr"));
            assertEquals("こんにちは", ms.getStringDefaultForNonExists("ja"));
        } finally {
            Locale.setDefault(saved);
        }
        // Keys from the first list keep their order, and only new keys from the second are
        // appended.
        assertEquals(Arrays.asList("ja", "en", "fr"), MultilingualString.mergyKeyList(
                new ArrayList<String>(Arrays.asList("ja", "en")), new ArrayList<String>(Arrays.asList("en", "fr"))));
    }
}
