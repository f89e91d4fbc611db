/*
 * Accepts a file name whose extension, compared without regard to case, is in the list built with
 * addExtension. FileIO.getFileExtension supplies the extension.
 */
package kiwa.common;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Iterator;

/** 拡張子でファイルをフィルタリングする FilenameFilter です。 
 */

public class FileExtFilter implements FilenameFilter {
    protected ArrayList<String> extensions;

    protected String description;

    public FileExtFilter() {
        extensions = new ArrayList<String>();
        description = null;
    }

    public void addExtension(String ext) {
        if (ext == null) {
            return;
        }
        // Stored in lowercase and only once, so "TXT" and "txt" are the same entry.
        ext = ext.toLowerCase();
        if (!extensions.contains(ext)) {
            extensions.add(ext);
        }
    }

    public boolean accept(File dir, String name) {
        if (dir == null || name == null) {
            return false;
        }
        String ext = FileIO.getFileExtension(name);
        // A name with no dot after its last path separator is rejected.
        if (ext == null) {
            return false;
        } else {
            ext = ext.toLowerCase();
            Iterator<String> i = extensions.iterator();
            while (i.hasNext()) {
                if ((i.next()).equals(ext)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public String toString() {
        // Returns the description, or "" while it is null.
        StringBuffer b = new StringBuffer(256);
        if (description != null) {
            b.append(description);
        }
        return b.toString();
    }
}
