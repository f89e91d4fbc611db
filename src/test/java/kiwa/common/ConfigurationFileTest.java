/*
 * Checks that ConfigurationFile reads and writes ini-style files in a temporary directory. The
 * file is saved at once when a value is set or a missing value is defaulted. toString keeps
 * sections in the order they were added and sorts keys within each section. Comments survive a
 * round trip. A malformed line stops reading and keeps the file from being overwritten.
 */
package kiwa.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigurationFileTest {

    @TempDir
    File dir;

    String path(String name) {
        return new File(dir, name).getPath();
    }

    @Test
    void valuesAreReadWrittenAndReadBack() throws Exception {
        String f = path("config.ini");
        ConfigurationFile cfg = new ConfigurationFile(f);
        // A missing key takes the default, and the default is written to the file straight away.
        assertEquals("1", cfg.getValue("a", "x", "1"));
        assertEquals("[a]\nx=1", FileIO.read(f, null));
        cfg.setValue("a", "x", "2");
        cfg.setIntegerValue("a", "n", 7, true);
        cfg.setBooleanValue("b", "on", true, false);
        cfg.setValues("b", "list", new Object[] {"p", 3}, "|", true);

        ConfigurationFile back = new ConfigurationFile(f, "UTF-8");
        assertEquals("2", back.getValue("a", "x", "0"));
        assertEquals(7, back.getIntegerValue("a", "n", 0));
        assertTrue(back.getBooleanValue("b", "on", false));
        assertArrayEquals(new String[] {"p", "3"}, back.getValues("b", "list", "", "\\|"));
        // The string default "0" reads as false and is stored as off=0, as the final toString
        // shows.
        assertFalse(back.getBooleanValue("b", "off", "0"));
        // "p|3" is not a number, so the integer default is returned.
        assertEquals(5, back.getIntegerValue("b", "list", 5));
        assertEquals("[a]\nn=7\nx=2\n[b]\nlist=p|3\noff=0\non=1\n", back.toString());
    }

    @Test
    void commentsAndSectionsRoundTrip() throws Exception {
        // Covers a value containing '=', which splits only at the first '=', spaces around the key
        // and value, which are trimmed, and an empty value.
        String text = ";head\n\n[a]\n;about a\nk=v=w\n;after k\n x = 1 \n[b]\nz=\n";
        String f = path("c.ini");
        FileIO.write(f, null, text);
        ConfigurationFile cfg = new ConfigurationFile(f);
        assertEquals("v=w", cfg.getValue("a", "k", null));
        assertEquals("1", cfg.getValue("a", "x", null));
        assertEquals("", cfg.getValue("b", "z", null));
        String expected = ";head\n\n[a]\n;about a\nk=v=w\n;after k\nx=1\n[b]\nz=\n";
        assertEquals(expected, cfg.toString());
        cfg.setValue("b", "z", "3");
        assertEquals(expected.replace("z=", "z=3"), new ConfigurationFile(f).toString());
    }

    @Test
    void badLineStopsReading() throws Exception {
        // Each pair is the input text and the part kept before the first bad line. The bad lines
        // are a repeated section, a repeated key, a key before any section, an empty key, doubled
        // brackets, and a line without '='.
        String[][] cases = {
            {"[a]\nx=1\n[a]\ny=2\n", "[a]\nx=1\n"},
            {"[a]\nx=1\nx=2\ny=3\n", "[a]\nx=1\n"},
            {"x=1\n[a]\ny=2\n", ""},
            {"[a]\n=1\ny=2\n", "[a]\n"},
            {"[a]\nx=1\n[[b]]\ny=2\n", "[a]\nx=1\n"},
            {"[a]\nnothing\ny=2\n", "[a]\n"},
        };
        for (String[] c : cases) {
            String f = path("bad.ini");
            FileIO.write(f, null, c[0]);
            ConfigurationFile cfg = new ConfigurationFile(f);
            assertEquals(c[1], cfg.toString(), c[0]);
            cfg.setValue("a", "z", "9");
            // FileIO.read drops the final newline, hence the one added here. The file must still
            // equal the input, so setValue did not save over it.
            assertEquals(c[0], FileIO.read(f, null) + "\n");
        }
    }

    @Test
    void nullOrBlankNamesAreRefused() {
        ConfigurationFile cfg = new ConfigurationFile(path("n.ini"));
        // Blank or null names are ignored. getValue then returns null instead of its default, and
        // no file is created.
        cfg.setValue("a", " ", "1");
        cfg.setValueWithoutSave(null, "x", "1");
        assertEquals(null, cfg.getValue("", "x", "1"));
        assertEquals("", cfg.toString());
        assertFalse(new File(path("n.ini")).exists());
    }
}
