/*
 * Single shared holder, reached through INSTANCE, for the main window, the configuration object
 * and a user directory path. Each value is null until its setter is called, and the setters simply
 * replace it.
 */
package kiwa.common;

import java.awt.Frame;

public class GlobalVariables {
    
    public static final GlobalVariables INSTANCE = new GlobalVariables();

    private Frame mainFrame = null;

    private ConfigurationFile config;
    
    private String userDirectory;
    
    protected GlobalVariables() {
        
    }
    
    public void setMainFrame(Frame mainFrame) {
        this.mainFrame = mainFrame;
    }
    
    public Frame getMainFrame() {
        return mainFrame;
    }
    
    public ConfigurationFile getConfig() {
        return config;
    }

    public void setConfig(ConfigurationFile config) {
        this.config = config;
    }
    
    
    public String getUserDirectory() {
        return userDirectory;
    }
    
    public void setUserDirectory(String userDirectory) {
        this.userDirectory = userDirectory;
    }
}
