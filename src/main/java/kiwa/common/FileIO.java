package kiwa.common;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * テキストファイルの読み書きのためのユーティリティクラスです。
 */
public class FileIO {
    
    public static final String DEF_CHARSET = "UTF-8";
    
    /** テキストファイルの読み込み用の BufferedReader を UTF-8 で開きます。
     * @param filename ファイル名
     * @return 開いた BufferedReader
     * @throws java.io.IOException
     */
    public static BufferedReader openForRead(String filename) throws IOException {
        return new BufferedReader(
            new InputStreamReader(
                new FileInputStream(filename), FileIO.DEF_CHARSET));
    }

    /** テキストファイルの読み込み用の BufferedReader を指定した文字セットで開きます。
     * @param filename ファイル名
     * @param encodingCharSet 文字セット
     * @return 開いた BufferedReader
     * @throws java.io.IOException 
     */
    public static BufferedReader openForRead(String filename, String encodingCharSet) throws IOException {
        return new BufferedReader(new InputStreamReader(new FileInputStream(filename), encodingCharSet));
    }
    
    /** 文字列をテキストファイルに書き込みます。
     * @param filename ファイル名
     * @param encodingCharSet 文字エンコーディング（null を指定したときには「UTF-8」になります。）
     * @param str 書き込む文字列
     * @throws java.io.IOException
     */
    public static void write(String filename, String encodingCharSet, String str) throws IOException {
        // A null or empty string writes nothing and leaves any existing file unchanged. Otherwise
        // the file is overwritten.
        if (Util.isNullOrEmpty(filename) || Util.isNullOrEmpty(str)) {
            return;
        }
        if (Util.isNullOrEmpty(encodingCharSet)) {
            encodingCharSet = DEF_CHARSET;
        }
        BufferedWriter w = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filename), encodingCharSet));
        try {
            w.write(str);
            w.flush();
        } finally {
            w.close();
        }
    }

    /** テキストファイルの書き込み用の BufferedWriter を UTF-8 で開きます。
     * @param filename ファイル名
     * @return 開いた BufferedWriter
     * @throws java.io.IOException
     */
    public static BufferedWriter openForWrite(String filename) throws IOException {
        return new BufferedWriter(
            new OutputStreamWriter(
            new FileOutputStream(filename), FileIO.DEF_CHARSET));
    }

    /** テキストファイルの書き込み用の BufferedWriter を指定した文字セットで開きます。
     * @param filename ファイル名
     * @param encodingCharSet 文字セット
     * @return 開いた BufferedWriter
     * @throws java.io.IOException 
     */
    public static BufferedWriter openForWrite(String filename, String encodingCharSet) throws IOException {
        return new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filename), encodingCharSet));
    }

    /** ファイルをオープンして文字列として読み込みます。
     * @param filename ファイル名
     * @param encodingCharSet 文字セット
     * @return 読み込んだ文字列
     * @throws java.io.IOException 
     */
    public static String read(String filename, String encodingCharSet) throws IOException {
        // Lines are joined with "\n" and the final line break is dropped. For example, "a\r\nb\n"
        // reads as "a\nb", and an empty file gives "".
        if (Util.isNullOrEmpty(filename)) {
            return null;
        }
        if (Util.isNullOrEmpty(encodingCharSet)) {
            encodingCharSet = DEF_CHARSET;
        }
        StringBuffer b = new StringBuffer(4096);
        BufferedReader r = FileIO.openForRead(filename, encodingCharSet);
        String line = r.readLine();
        if (line != null) {
            b.append(line);
            line = r.readLine();
        }
        while (line != null) {
            b.append("\n");
            b.append(line);
            line = r.readLine();
        }
        r.close();
        return b.toString();
    }
    
    /** ファイルサイズを取得します。
     * @param filename ファイル名
     * @return ファイルバイト数
     */
    public static long getFileSize(String filename) {
        // File.length returns 0 for a missing file.
        return (new File(filename)).length();
    }
    
    /** ファイルの拡張子を取得します。拡張子はそのままの形で取得されます。
     * @param filename ファイル名
     * @return ファイルの拡張子
     */
    public static String getFileExtension(String filename) {
        if (Util.isNullOrEmpty(filename)) {
            return null;
        } else {
            // Returns the text after the last dot of the file name. "a.txt" gives "txt", "a." gives
            // "", and "dir.v1/file" gives null, as does any name without a dot.
            int n = filename.lastIndexOf(".");
            if (n > Math.max(filename.lastIndexOf('/'), filename.lastIndexOf(File.separatorChar)) && n < filename.length()) {
                return filename.substring(n + 1);
            } else {
                return null;
            }
        }
    }
    
    /** ファイル読み出しダイアログを表示します。（FileDialog）
     * @param parent 親フレーム
     * @param title ダイアログのタイトル
     * @param ff ファイルフィルタ
     * @return フルパス化したファイル名
     */
    public static String showFileLoadDialog(Frame parent, String title, FilenameFilter ff) {
        FileDialog dlg = new FileDialog(parent, title, FileDialog.LOAD);
        if (ff != null) {
            dlg.setFilenameFilter(ff);
        }
        dlg.setVisible(true);
        // A null file name means the dialog was cancelled.
        if (dlg.getFile() == null) {
            return null;
        } else {
            return dlg.getDirectory() + dlg.getFile();
        }
    }

    /** ファイル書き出しダイアログを表示します。（FileDialog）
     * @param parent 親フレーム
     * @param title ダイアログのタイトル
     * @param defFilename 初期状態のファイル名
     * @return フルパス化したファイル名
     */
    public static String showFileSaveDialog(Frame parent, String title, String defFilename) {
        FileDialog dlg = new FileDialog(parent, title, FileDialog.SAVE);
        if (defFilename != null) {
            dlg.setFile(defFilename);
        }
        dlg.setVisible(true);
        if (dlg.getFile() == null) {
            return null;
        } else {
            return dlg.getDirectory() + dlg.getFile();
        }
    }
    
    /** ファイル名の拡張子を ext に変更します。
     * @param fn 対象のファイル名
     * @param ext 変更後の拡張子
     * @return ファイル名の拡張子を変更後のもの
     */
    public static String replaceExtension(String fn, String ext) {
        // "a.txt" with "csv" gives "a.csv", and "a" with ".csv" also gives "a.csv". An empty or null
        // ext strips the extension, so "a.txt" with "" gives "a".
        String e = FileIO.getFileExtension(fn);
        if (e != null) {
            fn = fn.substring(0, fn.length() - e.length() - 1);
        }
        if (ext != null && ext.length() > 0) {
            if (!ext.startsWith(".")) {
                ext = "." + ext;
            }
        }
        return ext == null ? fn : fn + ext;
    }
}
