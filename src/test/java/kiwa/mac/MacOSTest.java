/*
 * Checks the macOS helpers. Selecting each application-menu item must reach its handler method and
 * be marked handled. With a null handler, nothing is handled. Other checks cover OS detection from
 * os.name, the screen menu bar property, accelerator key strokes and opening an address through
 * FileManager.
 */
package kiwa.mac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.KeyStroke;

import com.apple.eio.FileManager;

import org.junit.jupiter.api.Test;

class MacOSTest {

    @Test
    void menuItemsReachTheHandler() {
        List<String> calls = new ArrayList<String>();
        // showReferences is the handler method that receives the Preferences item.
        CtrlMacOSApplicationMenu menu = new CtrlMacOSApplicationMenu(new MacOSApplicationMenuHandler() {
            public void showReferences() {
                calls.add("preferences");
            }

            public void showAbout() {
                calls.add("about");
            }

            public void quit() {
                calls.add("quit");
            }
        });
        assertTrue(menu.selectMenuItem("About").isHandled());
        assertTrue(menu.selectMenuItem("Preferences").isHandled());
        assertTrue(menu.selectMenuItem("Quit").isHandled());
        assertEquals(List.of("about", "preferences", "quit"), calls);

        CtrlMacOSApplicationMenu none = new CtrlMacOSApplicationMenu(null);
        assertFalse(none.selectMenuItem("About").isHandled());
        assertFalse(none.selectMenuItem("Preferences").isHandled());
        assertFalse(none.selectMenuItem("Quit").isHandled());
    }

    @Test
    void helpers() {
        String os = System.getProperty("os.name");
        try {
            // isMacOS reads os.name at call time. The finally block restores the real value for
            // other tests.
            System.setProperty("os.name", "Mac OS X");
            assertTrue(MacOSUtil.isMacOS());
            System.setProperty("os.name", "Linux");
            assertFalse(MacOSUtil.isMacOS());
        } finally {
            System.setProperty("os.name", os);
        }
        MacOSUtil.registerDesktopMenuBar();
        assertEquals("true", System.getProperty("apple.laf.useScreenMenuBar"));

        KeyStroke ks = MacOSUtil.getAcceleratorKeyStroke(KeyEvent.VK_S, true, false);
        int shortcut = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();
        assertEquals(KeyEvent.VK_S, ks.getKeyCode());
        // The older SHIFT_MASK and CTRL_MASK bits are masked out before comparing, so only the
        // shortcut mask plus the extended Shift bit is checked.
        assertEquals(shortcut | InputEvent.SHIFT_DOWN_MASK, ks.getModifiers() & ~(InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK));
        ks = MacOSUtil.getAcceleratorKeyStroke(KeyEvent.VK_S, false, true);
        // With the third argument true, Alt takes the place of Shift.
        assertEquals(shortcut | InputEvent.ALT_DOWN_MASK, ks.getModifiers() & ~(InputEvent.ALT_MASK | InputEvent.CTRL_MASK));

        MacOSUtil.showURL("https://example.org/kiwa");
        // getLastOpenedURL shows which address showURL passed on.
        assertEquals("https://example.org/kiwa", FileManager.getLastOpenedURL());
    }
}
