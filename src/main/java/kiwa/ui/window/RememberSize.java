package kiwa.ui.window;

import kiwa.common.ConfigurationFile;

/**
 * interface required by components intended to be saved and restored with respect
 * to their user defined size (from last run)
 */
public interface RememberSize {

  /**
   * This name prefixes the stored size keys, so it should be unique within a section.
   */
  public String getWindowName();

  public int getDefaultWidth();

  public int getDefaultHeight();

  public void saveSize(ConfigurationFile cfg, String section);

  public void loadAndSetSize(ConfigurationFile cfg, String section);

}
