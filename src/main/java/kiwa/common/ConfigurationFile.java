/*
 * Keeps an INI file in memory as sorted sections of name=value pairs and writes the whole file
 * back whenever a saving setter or a getter changes it. The filename constructors read the file
 * through readINI, which classifies each line with getLineType and passes it to parseLine. Comment
 * and blank lines are kept in headComment and commentList, so toString can put them back after the
 * same section header or parameter. Because sections and parameters live in TreeMaps, a rewritten
 * file lists them in name order rather than in file order.
 */
package kiwa.common;

import java.io.BufferedReader;
import java.io.File;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * TreeMap をベースとした INI ファイル設定オブジェクトです。
 */
public class ConfigurationFile {
    
    public static final String DEF_FILENAME = "./config.ini";
    
    /**
     * A line starting with this character is kept as comment text, and so is an empty line.
     */
    public static final char COMMENT_HEADER = ';';
    
    /**
     * Line types returned by getLineType and switched on in parseLine.
     */
    protected static final int TYPE_INVALID = -1;
    
    protected static final int TYPE_IGNORE = 0;
    
    protected static final int TYPE_SECTION = 1;
    
    protected static final int TYPE_PARAMETER = 2;
    
    protected String filename;
    
    protected String charSet;
    
    /**
     * Section name, stored without brackets, mapped to its parameters.
     */
    protected TreeMap<String, Section> sections;
    
    /**
     * Comment lines read after a section header or parameter, keyed by section name, ']' and the
     * last parameter name. A comment right after "[a]" is keyed "a]"; one after "x=1" in section a
     * is keyed "a]x".
     */
    protected TreeMap<String, String> commentList;
    
    /**
     * Comment and blank lines that come before the first section header, each ending in "\n";
     * toString writes them first.
     */
    protected String headComment;
    
    /**
     * Section whose header was read last. It is null until the first header, so a parameter line
     * before any header fails.
     */
    protected String currentSection;
    
    /**
     * Last parameter read in the current section, or "" right after a header; combined with
     * currentSection to form the commentList key.
     */
    protected String lastReadParamName;
    
    /**
     * Set when the file could not be read to its end. writeINI then leaves the file as it is, so
     * the lines after a bad one are not lost.
     */
    protected boolean readFailed;
  
    protected class Section {
        protected TreeMap<String, String> values;
        
        public Section() {
            values = new TreeMap<String, String>();
        }
        
        public void clear() {
            values.clear();
        }
        
        public String getValue(String paramName) {
            if (values.containsKey(paramName)) {
                return values.get(paramName);
            } else {
                return null;
            }
        }
        
        /**
         * Refuses a duplicate name. parseLine relies on this false to reject a file that repeats a
         * parameter within one section.
         */
        public boolean addValue(String paramName, String value) {
            if (values.containsKey(paramName)) {
                System.err.println(paramName + " alread exists.");
                return false;
            } else {
                values.put(paramName, value);
                return true;
            }
        }
        
        public Iterator<String> iterator() {
            return values.keySet().iterator();
        }

        /**
         * Replaces or inserts, without the duplicate check that addValue makes.
         */
        public void setValue(String paramName, String value) {
            if (values.containsKey(paramName)) {
                values.remove(paramName);
            }
            values.put(paramName, value);
        }
        
        public boolean containsKey(String key) {
            return values.containsKey(key);
        }
    }
    
    /**
     * Neither reads nor writes; the filename stays "./config.ini".
     */
    public ConfigurationFile() {
        filename = DEF_FILENAME;
        charSet = FileIO.DEF_CHARSET;
        sections = new TreeMap<String, Section>();
        commentList = new TreeMap<String, String>();
    }
    
    /**
     * Reads at once. If the file is missing, readINI calls writeINI, which writes nothing while
     * the configuration is empty, so the file first appears with the first change.
     */
    public ConfigurationFile(String filename) {
        this.filename = filename;
        charSet = FileIO.DEF_CHARSET;
        sections = new TreeMap<String, Section>();
        commentList = new TreeMap<String, String>();
        readINI();
    }
    
    public ConfigurationFile(String filename, String charSet) {
        this.filename = filename;
        this.charSet = charSet;
        sections = new TreeMap<String, Section>();
        commentList = new TreeMap<String, String>();
        readINI();
    }
    
    /**
     * Sets headComment to "" so that parseLine's += appends to text rather than to null.
     */
    public void clear() {
        sections.clear();
        lastReadParamName = "";
        commentList.clear();
        headComment = "";
        currentSection = null;
    }
    
    /**
     * clear() runs only after the file opens, so a missing file keeps the current entries and
     * writes them out. A line that fails to parse, or an error while reading, stops reading and
     * keeps what was read so far; the file is then never written.
     */
    protected synchronized void readINI() {
        try {
            BufferedReader r = FileIO.openForRead(filename, charSet);
            clear();
            String line = r.readLine();
            while (line != null) {
                // Each line goes through getLineType and then parseLine; the first false stops
                // reading.
                if (!this.parseLine(getLineType(line), line)) {
                    System.err.println("Error reading " + filename);
                    r.close();
                    readFailed = true;
                    return;
                }
                line = r.readLine();
            }
            r.close();
        } catch (Exception ex) {
            // An exception while the file exists counts as a read error; only a missing file leads
            // to writeINI.
            if (new File(filename).exists()) {
                System.err.println("Error reading " + filename);
                readFailed = true;
                return;
            }
            System.out.println("There is no " + filename + ". Creating configuration file " + filename + " automatically.");
            writeINI();
        }
    }
    
    /**
     * Same rules as setValue, but changes memory only; the file is written by the next call that
     * saves.
     */
    public void setValueWithoutSave(String section, String param, String value) {
        // Because of trim(), a parameter name made only of spaces, such as "  ", is refused.
        if (Util.isNullOrEmpty(section) || Util.isNullOrEmpty(param.trim())) {
            System.err.println("Null section or parameter is not allowed in INI file.");
            return;
        }
        Section sec = null;
        if (sections.containsKey(section)) {
            sec = sections.get(section);
        } else {
            sec = new Section();
            sections.put(section, sec);
        }
        
        if (sec.containsKey(param)) {
            String oldValue = sec.getValue(param);
            if (oldValue == null && value == null) {
                return;
            } else if (oldValue != null && value != null) {
                if (oldValue.equals(value)) {
                    return;
                }
            }
            sec.setValue(param, value);
        } else {
            sec.addValue(param, value);
        }
    }
    
    public void setValue(String section, String param, String value) {
        boolean needSave = false;
        if (Util.isNullOrEmpty(section) || Util.isNullOrEmpty(param.trim())) {
            System.err.println("Null section or parameter is not allowed in INI file.");
            return;
        }
        Section sec = null;
        if (sections.containsKey(section)) {
            sec = sections.get(section);
        } else {
            sec = new Section();
            sections.put(section, sec);
            needSave = true;
        }
        
        if (sec.containsKey(param)) {
            String oldValue = sec.getValue(param);
            // An unchanged value returns early, so no write happens for it.
            if (oldValue == null && value == null) {
                return;
            } else if (oldValue != null && value != null) {
                if (oldValue.equals(value)) {
                    return;
                }
            }
            sec.setValue(param, value);
            needSave = true;
        } else {
            sec.addValue(param, value);
            needSave = true;
        }
        // Writes when a section was created or a value changed. Setting section "a", parameter "x"
        // to "1" twice writes the file once.
        if (needSave) {
            writeINI();
        }
    }
    
    /**
     * Reading a missing parameter stores defValue and saves the file, so getValue("a", "x", "5")
     * on an empty file leaves "[a]" and "x=5" in it. An empty section or parameter name returns
     * null, not defValue.
     */
    public String getValue(String section, String param, String defValue) {
        boolean needSave = false;
        if (Util.isNullOrEmpty(section) || Util.isNullOrEmpty(param)) {
            System.err.println("Null section or parameter is not allowed in INI file.");
            return null;
        }
        Section sec = null;
        if (sections.containsKey(section)) {
            sec = sections.get(section);
        } else {
            sec = new Section();
            sections.put(section, sec);
            needSave = true;
        }
        String value = sec.getValue(param);
        if (value == null) {
            sec.addValue(param, defValue);
            needSave = true;
            value = defValue;
        }
        
        if (needSave) {
            writeINI();
        }
        return value;
    }
    
    protected int countCharInString(String s, char c) {
        if (Util.isNullOrEmpty(s)) {
            return 0;
        }
        int cnt = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == c) {
                cnt++;
            }
        }
        return cnt;
    }
    
    /**
     * Decides by the first character. ";a" and "" are ignored, "[a]" is a section and "a=1" is a
     * parameter. "[a]b", "[[a]", "=1" and text with no '=', even a single space, are invalid and
     * make readINI stop.
     */
    protected int getLineType(String line) {
        if (line == null) {
            return TYPE_INVALID;
        }
        if (line.length() == 0) {
            return TYPE_IGNORE;
        }
        char firstChar = line.charAt(0);
        if (firstChar == COMMENT_HEADER) {
            return TYPE_IGNORE;
        } else if (firstChar == '[') {
            // Needs exactly one '[' and one ']', with ']' last, so "[a]" passes but "[a] " with a
            // trailing space fails.
            if (countCharInString(line, '[') == 1 && countCharInString(line, ']') == 1 && line.endsWith("]")) {
                return TYPE_SECTION;
            } else {
                return TYPE_INVALID;
            }
        } else if (firstChar == '=') {
            return TYPE_INVALID;
        } else if (line.contains("=")) {
            return TYPE_PARAMETER;
        } else {
            return TYPE_INVALID;
        }
    }
    
    protected boolean parseLine(int type, String line) {
        switch (type) {
            case TYPE_IGNORE:
                if (sections.size() == 0) {
                    headComment += line + "\n";
                } else {
                    // Consecutive comment lines under the same key are appended in the order they
                    // were read.
                    String key = currentSection + "]" + lastReadParamName;
                    if (commentList.containsKey(key)) {
                        String v = commentList.remove(key) + line + "\n";
                        commentList.put(key, v);
                    } else {
                        commentList.put(key, line + "\n");
                    }
                }
                break;
            case TYPE_SECTION:
                // "[net]" gives "net", and "[]" gives the empty section name "".
                currentSection = line.substring(1, line.length() - 1);
                if (sections.containsKey(currentSection)) {
                    System.err.println(line + " already exists.");
                    return false;
                } else {
                    sections.put(currentSection, new Section());
                }
                // Resetting makes a comment right after the header attach to the header rather
                // than to the previous parameter.
                lastReadParamName = "";
                break;
            case TYPE_PARAMETER:
                String[] param = splitParameter(line);
                // A parameter needs a section header before it; currentSection stays null until
                // the first header.
                if (param != null && param.length == 2 && currentSection != null && sections.containsKey(currentSection)) {
                    Section section = sections.get(currentSection);
                    if (section == null) {
                        System.err.println("There is no section for the parameter " + line);
                    }
                    if (!section.addValue(param[0], param[1])) {
                        return false;
                    } else {
                        // Comment lines that follow now attach to this parameter.
                        lastReadParamName = param[0];
                    }
                } else {
                        System.err.println("Invalid parameter " + line);
                        return false;
                }
                break;
            case TYPE_INVALID:
            default:
                System.err.println(line + " cannot be parsed.");
                return false;
        }
        return true;
    }
    
    /**
     * The name is the text before the first '=', at least one character: "a=1" gives {"a","1"}.
     * Only the first '=' splits, so "ab=x=y" has the value "x=y". Both parts are trimmed.
     */
    protected String[] splitParameter(String line) {
        int idx = line.indexOf('=');
        if (idx > 0) {
            String[] ret = new String[2];
            ret[0] = line.substring(0, idx).trim();
            if (idx + 1 == line.length()) {
                ret[1] = "";
            } else {
                ret[1] = line.substring(idx + 1).trim();
            }
            return ret;
        } else {
            return null;
        }
    }
    
    /**
     * Errors are only printed. An empty configuration writes nothing, because FileIO.write skips
     * empty strings, and neither does a file that could not be read to its end.
     */
    protected synchronized void writeINI() {
        if (readFailed) {
            System.err.println(filename + " is not written, because it could not be read.");
            return;
        }
        try {
            // The whole content is regenerated by toString and replaces the file.
            FileIO.write(filename, charSet, toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public String toString() {
        StringBuffer b = new StringBuffer(4096);
        
        if (Util.isNullOrEmpty(headComment) == false) {
            b.append(headComment);
        }
        Iterator<String> is = sections.keySet().iterator();
        while (is.hasNext()) {
            String sectionKey = is.next();
            b.append("[");
            b.append(sectionKey);
            b.append("]");
            b.append("\n");
            Section sec = sections.get(sectionKey);
            // Writes the header's comment block first, then each parameter followed by its own
            // block, using the same keys that parseLine built.
            if (commentList.containsKey(sectionKey + "]")) {
                b.append(commentList.get(sectionKey + "]"));
            }
            Iterator<String> ip = sec.iterator();
            while (ip.hasNext()) {
                String paramKey = ip.next();
                b.append(paramKey);
                b.append("=");
                b.append(sec.getValue(paramKey));
                b.append("\n");
                String commentKey = sectionKey + "]" + paramKey;
                if (commentList.containsKey(commentKey)) {
                    b.append(commentList.get(commentKey));
                }
            }
            
        }
        
        return b.toString();
    }
    
    /**
     * Only "0" reads as false, so "1", "true" and "no" all read as true. A null value gives false.
     */
    public boolean getBooleanValue(String section, String param, String defValue) {
        String s = getValue(section, param, defValue);
        return (s != null && !s.equals("0"));
    }
    
    public boolean getBooleanValue(String section, String param, boolean b) {
        if (b) {
            return getBooleanValue(section, param, "1");
        } else {
            return getBooleanValue(section, param, "0");
        }
    }
    
    /**
     * Stored text that is not a number, such as "abc", returns defValue and leaves the stored text
     * as it is.
     */
    public int getIntegerValue(String section, String param, int defValue) {
        try {
            return Integer.parseInt(getValue(section, param, "" + defValue));
        } catch (Exception ex) {
            return defValue;
        }
    }
    
    public void setIntegerValue(String section, String param, int value, boolean save) {
        if (save) {
            setValue(section, param, "" + value);
        } else {
            setValueWithoutSave(section, param, "" + value);
        }
    }
    
    /**
     * The delimiter is a regular expression: "1,2,3" split on "," gives {"1","2","3"}, while a
     * literal pipe has to be written "\\|". An empty value or an empty delimiter gives null.
     */
    public String[] getValues(String section, String param, String defValue, String delimiterInRegExpr) {
        String s = getValue(section, param, defValue);
        if (Util.isNullOrEmpty(s) || Util.isNullOrEmpty(delimiterInRegExpr)) {
            return null;
        } else {
            return s.split(delimiterInRegExpr);
        }
    }
    
    /**
     * Stores true as "1" and false as "0", which matches getBooleanValue.
     */
    public void setBooleanValue(String section, String param, boolean value, boolean save) {
        String b = value ? "1":"0";
        if (save) {
            setValue(section, param, b);
        } else {
            setValueWithoutSave(section, param, b);
        }
    }
    
    /**
     * Joins the elements' string forms with the delimiter, so {1, 2} with "," stores "1,2". A null
     * or empty array stores "".
     */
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
}
