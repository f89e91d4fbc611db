/*
 * Appends lines of the form date, tab, text to a text file. The first write in the process empties
 * the file through resetLog. Every call opens, writes and closes the file while synchronized on
 * the class.
 */
package kiwa.common;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Date;

/** テキストファイルのログクラスです。
 */
public class Log {
    public static final String DEF_LOG_FILENAME = "./log.txt";

    /**
     * Shared by every file name, so once any file has been reset, writes to other files append
     * without a reset.
     */
    protected static boolean initialized = false;

    public static synchronized void resetLog() {
        resetLog(DEF_LOG_FILENAME);
    }

    public static synchronized void resetLog(String logfilename) {
        try {
            // Opening for write truncates the file to empty.
            BufferedWriter w = FileIO.openForWrite(logfilename);
            w.flush();
            w.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static synchronized void write(String logFilename, String encodingCharSet, String log) {
        try {
            if (!initialized) {
                resetLog(logFilename);
                initialized = true;
            }
            // The true argument opens the file in append mode.
            FileOutputStream os = new FileOutputStream(logFilename, true);
            try {
                BufferedWriter w = new BufferedWriter(
                                       new OutputStreamWriter(os, encodingCharSet));
                w.append(new Date().toString() + "\t");
                w.append(log);
                w.append("\n");
                w.flush();
            } finally {
                // The writer was flushed just before, so closing the stream loses nothing.
                os.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static synchronized void write(String logFilename, String log) {
        write(logFilename, FileIO.DEF_CHARSET, log);
    }

    public static synchronized void write(String log) {
        write(DEF_LOG_FILENAME, FileIO.DEF_CHARSET, log);
    }
}
