// Stand-in for macOS's own com.apple.eawt.ApplicationListener, which only a Mac's JRE supplies.
package com.apple.eawt;

import java.util.EventListener;

public interface ApplicationListener extends EventListener {
	void handleAbout(ApplicationEvent event);

	void handlePreferences(ApplicationEvent event);

	void handleQuit(ApplicationEvent event);
}
