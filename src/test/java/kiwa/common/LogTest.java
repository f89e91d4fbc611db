/*
 * Checks Log: the first write replaces old file content, and each entry becomes one line of a
 * timestamp, a tab and the text. The timestamp parses with the Date.toString pattern in the US
 * locale. resetLog empties the file.
 */
package kiwa.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LogTest {

    @Test
    void firstWriteStartsAfreshThenEachEntryIsALine(@TempDir File dir) throws Exception {
        String f = new File(dir, "log.txt").getPath();
        FileIO.write(f, null, "old\n");
        Log.write(f, "one");
        Log.write(f, "UTF-8", "二");
        String[] lines = FileIO.read(f, null).split("\n");
        assertEquals(2, lines.length);
        assertTrue(lines[0].endsWith("\tone"));
        assertTrue(lines[1].endsWith("\t二"));
        // parse throws if the timestamp uses any other format, which fails the test.
        new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(lines[0].split("\t")[0]);
        Log.resetLog(f);
        assertEquals(0, FileIO.getFileSize(f));
    }
}
