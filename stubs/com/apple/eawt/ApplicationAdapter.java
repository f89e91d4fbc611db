// Stand-in for macOS's own com.apple.eawt.ApplicationAdapter, which only a Mac's JRE supplies.
// Its defaults do nothing and leave the event unhandled.
package com.apple.eawt;

public class ApplicationAdapter implements ApplicationListener {
	public void handleAbout(ApplicationEvent event) {
	}

	public void handlePreferences(ApplicationEvent event) {
	}

	public void handleQuit(ApplicationEvent event) {
	}
}
