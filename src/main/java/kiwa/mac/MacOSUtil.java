/*
 * Small macOS helpers: detecting the OS from os.name, asking for a screen-top menu bar, building
 * accelerators on the platform shortcut key, and opening URLs with errors only printed.
 */
package kiwa.mac;

import com.apple.eio.FileManager;

import java.awt.Toolkit;
import java.awt.event.InputEvent;

import javax.swing.KeyStroke;

public class MacOSUtil {

	// /////////////////////////////////////////////////////////////////////////////
	//
	// The theses codes are only for Apple MacOS
	//
	// /////////////////////////////////////////////////////////////////////////////

	public static boolean isMacOS() {
		// Upper-casing first makes the match case-insensitive, so "Mac OS X" matches.
		return (System.getProperty("os.name").toUpperCase().contains("MAC OS"));
	}

	public static void registerDesktopMenuBar() {
		System.setProperty("apple.laf.useScreenMenuBar", "true");
	}

	public static KeyStroke getAcceleratorKeyStroke(int vk, boolean shift,
			boolean optionAlt) {
		// Starts from the toolkit's menu shortcut mask (Command on macOS, Control on most other
		// platforms), then ORs in Shift and Alt/Option as requested.
		int modifier = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
		if (shift)
			modifier |= InputEvent.SHIFT_MASK;
		if (optionAlt)
			modifier |= InputEvent.ALT_MASK;
		return KeyStroke.getKeyStroke(vk, modifier);
	}

	public static void showURL(String url) {
		try {
			FileManager.openURL(url);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
