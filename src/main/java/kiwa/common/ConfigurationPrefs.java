/*
 * Offers the same section and parameter methods as ConfigurationFile, but stores the values in the
 * java.util.prefs user node of the given class's package under "section_param" keys. The
 * overridden getters and setters never touch the inherited INI maps or writeINI. Only setValue
 * flushes to the backing store. exportPrefs and importPrefs move the node's contents to and from
 * XML files.
 */
package kiwa.common;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.prefs.Preferences;

/**
 * プログラムの config を取扱う際に java.util.prefs を用いるためのクラスです。
 */
public class ConfigurationPrefs extends ConfigurationFile {
    
    protected Preferences prefs;
    
    /**
     * The inherited default constructor runs first, and it reads no INI file and writes none.
     */
    public ConfigurationPrefs(Class c) {
        prefs = Preferences.userNodeForPackage(c);
    }
    
    /**
     * Section "net" with parameter "port" gives the key "net_port".
     */
    protected String createKey(String section, String param) {
        return section + "_" + param;
    }

    protected boolean contains(String key) {
        if (prefs == null) {
            return false;
        }
        // True when the key has any stored value.
        return (prefs.get(key, null) != null);
    }

    @Override
    public void setValue(String section, String param, String value) {
        if (prefs == null) {
            return;
        }
        // The flush pushes the change to the backing store at once; errors are only printed.
        prefs.put(createKey(section, param), value);
        try {
            prefs.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public String getValue(String section, String param, String defValue) {
        // Unlike the INI version, a missing key returns defValue without storing it.
        if (prefs != null) {
            return prefs.get(createKey(section, param), defValue);
        } else {
            return null;
        }
    }

    @Override
    public void setValueWithoutSave(String section, String param, String value) {
        if (prefs == null) {
            return;
        }
        // Not flushed here; the next flush from setValue also writes this change, because flush
        // covers the whole node.
        prefs.put(createKey(section, param), value);
    }

    @Override
    public void setIntegerValue(String section, String param, int value, boolean save) {
        if (save) {
            setValue(section, param, "" + value);
        } else {
            setValueWithoutSave(section, param, "" + value);
        }
    }

    @Override
    public int getIntegerValue(String section, String param, int defValue) {
        if (prefs == null) {
            return defValue;
        }
        // getInt returns defValue when the stored text is missing or is not an integer.
        return prefs.getInt(createKey(section, param), defValue);
    }

    @Override
    public boolean getBooleanValue(String section, String param, String defValue) {
        String s = getValue(section, param, defValue);
        return (s != null && !s.equals("0"));
    }

    @Override
    public boolean getBooleanValue(String section, String param, boolean b) {
        if (b) {
            return getBooleanValue(section, param, "1");
        } else {
            return getBooleanValue(section, param, "0");
        }
    }
    
    @Override
    public void setBooleanValue(String section, String param, boolean value, boolean save) {
        String b = value ? "1":"0";
        if (save) {
            setValue(section, param, b);
        } else {
            setValueWithoutSave(section, param, b);
        }
    }

    @Override
    public void setValues(String section, String param, Object[] values, String delimiter, boolean save) {
        StringBuffer b = new StringBuffer(1024);
        if (values != null) {
            if (values.length > 0) {
                b.append(values[0]);
            }
            for (int i = 1; i < values.length; i++) {
                b.append(delimiter);
                b.append(values[i]);
            }
        }
        if (save) {
            setValue(section, param, b.toString());
        } else {
            setValueWithoutSave(section, param, b.toString());
        }
    }

    @Override
    public String[] getValues(String section, String param, String defValue, String delimiterInRegExpr) {
        String s = getValue(section, param, defValue);
        if (Util.isNullOrEmpty(s) || Util.isNullOrEmpty(delimiterInRegExpr)) {
            return null;
        } else {
            return s.split(delimiterInRegExpr);
        }
    }
    
    /**
     * Writes this node and its child nodes as a Preferences XML document; any error gives false.
     */
    public boolean exportPrefs(String filename) {
        try {
            FileOutputStream os = new FileOutputStream(filename);
            prefs.exportSubtree(os);
            os.close();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public boolean importPrefs(String filename) {
        try {
            BufferedInputStream is = new BufferedInputStream(new FileInputStream(filename));
            // The XML names the nodes it fills, so values go to the nodes the file names, not
            // necessarily to this class's node.
            Preferences.importPreferences(is);
            is.close();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
}
