// Stand-in for macOS's own com.apple.eawt.ApplicationEvent, which only a Mac's JRE supplies.
package com.apple.eawt;

import java.util.EventObject;

public class ApplicationEvent extends EventObject {
	protected boolean handled = false;

	ApplicationEvent(Object source) {
		super(source);
	}

	public boolean isHandled() {
		return handled;
	}

	public void setHandled(boolean handled) {
		this.handled = handled;
	}
}
