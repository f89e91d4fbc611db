// Stand-in for macOS's own com.apple.eawt.Application, which only a Mac's JRE supplies.
// It keeps the listeners it is given, and selectMenuItem plays the application menu's part.
package com.apple.eawt;

import java.util.ArrayList;

public class Application {
	protected ArrayList<ApplicationListener> listeners = new ArrayList<ApplicationListener>();
	protected boolean preferencesMenuItem = false;
	protected boolean preferencesMenuEnabled = false;

	public Application() {
	}

	public void addPreferencesMenuItem() {
		preferencesMenuItem = true;
	}

	public void setEnabledPreferencesMenu(boolean enable) {
		preferencesMenuEnabled = enable;
	}

	public void addApplicationListener(ApplicationListener listener) {
		listeners.add(listener);
	}

	/**
	 * Hands one event for the menu item "About", "Preferences" or "Quit" to every listener, as the
	 * menu does when the item is chosen. A Preferences item that was not added and enabled does
	 * nothing. Returns the event, so its handled flag can be read.
	 */
	public ApplicationEvent selectMenuItem(String item) {
		ApplicationEvent event = new ApplicationEvent(this);
		for (ApplicationListener l : listeners) {
			if (item.equals("About"))
				l.handleAbout(event);
			else if (item.equals("Preferences") && preferencesMenuItem && preferencesMenuEnabled)
				l.handlePreferences(event);
			else if (item.equals("Quit"))
				l.handleQuit(event);
		}
		return event;
	}
}
