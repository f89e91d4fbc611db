/*
 * stores a window size as two integers in a config section, keyed by window name plus Width or
 * Height, so saves and loads must use the same section.
 */
package kiwa.ui.window;

import java.awt.Dimension;

import kiwa.common.ConfigurationFile;

/**
 * utilities to assist RememberSize (interface)
 * 
 */
public class RememberSizeUtil {

  public static final String WIDTH_POSTFIX = "Width";
  public static final String HEIGHT_POSTFIX = "Height";

  public static void saveSize(RememberSize r, ConfigurationFile cfg, String section, int width, int height) {
    cfg.setIntegerValue(section, r.getWindowName() + WIDTH_POSTFIX, width, true);
    cfg.setIntegerValue(section, r.getWindowName() + HEIGHT_POSTFIX, height, true);
  }

  public static Dimension loadSize(RememberSize r, ConfigurationFile cfg, String section) {
    // a missing key falls back to the window's default, e.g. name main with no mainWidth entry
    // gives getDefaultWidth().
    int w = cfg.getIntegerValue(section, r.getWindowName() + WIDTH_POSTFIX, r.getDefaultWidth());
    int h = cfg.getIntegerValue(section, r.getWindowName() + HEIGHT_POSTFIX, r.getDefaultHeight());
    return new Dimension(w, h);
  }

}
