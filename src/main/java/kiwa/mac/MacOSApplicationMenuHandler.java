/*
 * Callbacks the macOS application menu invokes for Preferences, About and Quit.
 */
package kiwa.mac;

public interface MacOSApplicationMenuHandler {
	void showReferences();
	void showAbout();
	void quit();
}
