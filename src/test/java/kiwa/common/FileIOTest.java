/*
 * Checks FileIO text reading and writing with default and named encodings, its extension helpers,
 * and FileExtFilter matching, using files in a temporary directory.
 */
package kiwa.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.lang.management.ManagementFactory;

import com.sun.management.UnixOperatingSystemMXBean;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileIOTest {

    @TempDir
    File dir;

    @Test
    void textFilesAreWrittenAndRead() throws Exception {
        String f = new File(dir, "a.txt").getPath();
        FileIO.write(f, null, "あ\r\nb\n");
        // 7 bytes with UTF-8 as the default: three for あ plus \r, \n, b and \n. Reading back turns
        // \r\n into \n and drops the final newline.
        assertEquals(7, FileIO.getFileSize(f));
        assertEquals("あ\nb", FileIO.read(f, "UTF-8"));
        FileIO.write(f, "Shift_JIS", "あ");
        // Shift_JIS encodes あ in two bytes.
        assertEquals(2, FileIO.getFileSize(f));
        long open = openFiles();
        assertEquals("あ", FileIO.read(f, "Shift_JIS"));
        // The open-descriptor count is unchanged after read, so read closes its file.
        assertEquals(open, openFiles());
        FileIO.write(f, null, "");
        // Writing an empty string leaves the existing 2-byte file as it was.
        assertEquals(2, FileIO.getFileSize(f));

        BufferedWriter w = FileIO.openForWrite(f);
        w.write("い\n");
        w.close();
        BufferedReader r = FileIO.openForRead(f);
        assertEquals("い", r.readLine());
        r.close();
        w = FileIO.openForWrite(f, "UTF-16");
        w.write("う");
        w.close();
        r = FileIO.openForRead(f, "UTF-16");
        assertEquals("う", r.readLine());
        r.close();
        // A missing file reports size 0.
        assertEquals(0, FileIO.getFileSize(new File(dir, "none").getPath()));
    }

    long openFiles() {
        // This cast needs a Unix-like JVM, which is the only kind that exposes the descriptor
        // count.
        return ((UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean()).getOpenFileDescriptorCount();
    }

    @Test
    void extensions() {
        assertEquals("txt", FileIO.getFileExtension("a.b.txt"));
        // A trailing dot gives an empty extension, and a name without a dot gives null.
        assertEquals("", FileIO.getFileExtension("a."));
        assertNull(FileIO.getFileExtension("a"));
        assertEquals("a.csv", FileIO.replaceExtension("a.txt", "csv"));
        // The dot is added when missing, and an empty or null extension strips the old one.
        assertEquals("a.csv", FileIO.replaceExtension("a", ".csv"));
        assertEquals("a", FileIO.replaceExtension("a.txt", ""));
        assertEquals("a", FileIO.replaceExtension("a.txt", null));
        // A dot in a directory name is not taken for an extension.
        assertEquals("d.v1/a.csv", FileIO.replaceExtension("d.v1/a", "csv"));
    }

    @Test
    void fileExtFilterMatchesLastExtensionIgnoringCase() {
        FileExtFilter ff = new FileExtFilter();
        ff.addExtension("TXT");
        ff.addExtension("gz");
        assertTrue(ff.accept(dir, "a.Txt"));
        assertTrue(ff.accept(dir, "a.tar.gz"));
        assertFalse(ff.accept(dir, "a.tar"));
        // A bare "txt" has no extension, so it is rejected. A null directory is also rejected.
        assertFalse(ff.accept(dir, "txt"));
        assertFalse(ff.accept(null, "a.txt"));
    }
}
