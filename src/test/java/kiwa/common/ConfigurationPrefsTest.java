/*
 * Checks ConfigurationPrefs against the Preferences user node of this test's package. Each value
 * is stored under the key "section_key". Values can be exported to an XML file and imported back.
 */
package kiwa.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.prefs.Preferences;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigurationPrefsTest {

    Preferences node = Preferences.userNodeForPackage(ConfigurationPrefsTest.class);

    /**
     * Removing the node after each test keeps values from lasting in the user's preferences.
     */
    @AfterEach
    void removeNode() throws Exception {
        node.removeNode();
    }

    @Test
    void valuesLiveInPreferencesAndExportImport(@TempDir File dir) throws Exception {
        ConfigurationPrefs cfg = new ConfigurationPrefs(ConfigurationPrefsTest.class);
        assertEquals("d", cfg.getValue("view", "width", "d"));
        // Unlike ConfigurationFile, reading a missing value with a default stores nothing.
        assertNull(node.get("view_width", null));
        cfg.setValue("view", "width", "640");
        cfg.setIntegerValue("view", "height", 480, false);
        cfg.setBooleanValue("view", "on", true, true);
        cfg.setValues("view", "list", new Object[] {"a", 2}, ",", false);
        assertEquals("640", node.get("view_width", null));
        assertEquals(480, cfg.getIntegerValue("view", "height", 0));
        // A non-numeric stored value gives the integer default.
        assertEquals(9, cfg.getIntegerValue("view", "list", 9));
        assertTrue(cfg.getBooleanValue("view", "on", false));
        assertArrayEquals(new String[] {"a", "2"}, cfg.getValues("view", "list", "", ","));

        String xml = new File(dir, "prefs.xml").getPath();
        assertTrue(cfg.exportPrefs(xml));
        assertTrue(FileIO.read(xml, null).contains("view_width"));
        // The node is cleared so that the value checked next can only come from the import.
        node.clear();
        assertTrue(cfg.importPrefs(xml));
        assertEquals("640", cfg.getValue("view", "width", null));
    }
}
