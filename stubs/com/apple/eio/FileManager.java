// Stand-in for macOS's own com.apple.eio.FileManager, which only a Mac's JRE supplies.
// openURL records the URL that it is given instead of opening it.
package com.apple.eio;

import java.io.IOException;

public class FileManager {
	protected static String lastOpenedURL = null;

	public static void openURL(String url) throws IOException {
		lastOpenedURL = url;
	}

	public static String getLastOpenedURL() {
		return lastOpenedURL;
	}
}
