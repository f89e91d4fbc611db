/*
 * Hooks into the macOS application menu. The constructor adds and enables the Preferences item and
 * registers one listener. That listener's About, Quit and Preferences handlers call the given
 * handler and mark the event handled. When the handler is null, they fall back to the adapter's
 * default behaviour.
 */
package kiwa.mac;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationAdapter;
import com.apple.eawt.ApplicationEvent;

public class CtrlMacOSApplicationMenu extends Application {
	protected MacOSApplicationMenuHandler h;
	
	public CtrlMacOSApplicationMenu(MacOSApplicationMenuHandler h) {
		super();
		this.h = h;
		this.addPreferencesMenuItem();
		this.setEnabledPreferencesMenu(true);
		this.addApplicationListener(new Hanlder());
	}
	
	/**
	 * Each handler marks the event handled only when it delegated to the handler; otherwise the
	 * superclass decides.
	 */
	private class Hanlder extends ApplicationAdapter {
		@Override
		public void handleAbout(ApplicationEvent event) {
			if(h!=null) {
				h.showAbout(); 
				event.setHandled(true);
			}
			else super.handleAbout(event);
		}

		@Override
		public void handleQuit(ApplicationEvent event) {
			if(h!=null) {
				h.quit(); 
				event.setHandled(true);
			}
			else super.handleQuit(event);
		}

		@Override
		public void handlePreferences(ApplicationEvent event) {
			if(h!=null) {
				h.showReferences(); 
				event.setHandled(true);
			}
			else super.handlePreferences(event);
		}
	}
}
