/*
 * Checks that RememberSizeUtil saves a window size into a ConfigurationFile and loads it back, in
 * a temporary directory. The test Window supplies only the name "main" and a default size of
 * 300×200; its own save and load methods are empty.
 */
package kiwa.ui.window;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.io.File;

import kiwa.common.ConfigurationFile;
import kiwa.common.FileIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RememberSizeUtilTest {

    static class Window implements RememberSize {
        public String getWindowName() {
            return "main";
        }

        public int getDefaultWidth() {
            return 300;
        }

        public int getDefaultHeight() {
            return 200;
        }

        public void saveSize(ConfigurationFile cfg, String section) {
        }

        public void loadAndSetSize(ConfigurationFile cfg, String section) {
        }
    }

    @Test
    void sizeIsSavedAndLoadedBack(@TempDir File dir) throws Exception {
        String f = new File(dir, "size.ini").getPath();
        Window w = new Window();
        // With no file yet, the default 300×200 comes back.
        assertEquals(new Dimension(300, 200), RememberSizeUtil.loadSize(w, new ConfigurationFile(f), "win"));
        RememberSizeUtil.saveSize(w, new ConfigurationFile(f), "win", 640, 480);
        // Keys are the window name followed by Height or Width, under the given section, with the
        // height written first.
        assertEquals("[win]\nmainHeight=480\nmainWidth=640", FileIO.read(f, null));
        assertEquals(new Dimension(640, 480), RememberSizeUtil.loadSize(w, new ConfigurationFile(f), "win"));
        // Each step opens a fresh ConfigurationFile, so the values are read back from disk;
        // overwriting changes only the width.
        RememberSizeUtil.saveSize(w, new ConfigurationFile(f), "win", 800, 480);
        assertEquals(new Dimension(800, 480), RememberSizeUtil.loadSize(w, new ConfigurationFile(f), "win"));
    }
}
