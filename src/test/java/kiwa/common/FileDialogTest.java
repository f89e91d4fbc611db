/*
 * Drives real AWT file dialogs, so it needs a display and keyboard focus. choose opens a modal
 * dialog on another thread, waits for it to show, and adjusts it on the event thread. A Robot key
 * press then closes it. Enter returns the chosen path and Escape returns null.
 */
package kiwa.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Robot;
import java.awt.TextField;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Supplier;

import kiwa.ShowingWindow;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * Keeps a dialog that never closes from hanging the build.
 */
@Timeout(60)
class FileDialogTest {

    String choose(Supplier<String> dialog, Consumer<FileDialog> setUp, int key) throws Exception {
        // The dialog call blocks until the dialog closes, so it runs asynchronously while this
        // thread drives the dialog.
        CompletableFuture<String> result = CompletableFuture.supplyAsync(dialog);
        FileDialog d = ShowingWindow.await(FileDialog.class);
        EventQueue.invokeAndWait(() -> {
            setUp.accept(d);
            // Focusing the text field lets the Robot's key reach the dialog's input rather than
            // another component.
            for (Component c : d.getComponents())
                if (c instanceof TextField)
                    c.requestFocus();
        });
        // Pause so that focus settles before the key is sent.
        Thread.sleep(500);
        Robot robot = new Robot();
        robot.keyPress(key);
        robot.keyRelease(key);
        return result.get(10, TimeUnit.SECONDS);
    }

    @Test
    void dialogsGiveTheChosenPathOrNull(@TempDir File dir) throws Exception {
        new File(dir, "a.txt").createNewFile();
        Frame frame = new Frame();
        FileExtFilter filter = new FileExtFilter();
        filter.addExtension("txt");
        String dirPath = dir.getPath() + File.separator;
        // Expected path is the directory, a separator and the file name.
        assertEquals(dirPath + "a.txt", choose(() -> FileIO.showFileLoadDialog(frame, "Load", filter), d -> {
            d.setDirectory(dirPath);
            d.setFile("a.txt");
        }, KeyEvent.VK_ENTER));
        assertNull(choose(() -> FileIO.showFileLoadDialog(frame, "Load", null), d -> { }, KeyEvent.VK_ESCAPE));
        // The save dialog's suggested name is accepted with Enter, so the path ends with it.
        assertTrue(choose(() -> FileIO.showFileSaveDialog(frame, "Save", "b.txt"), d -> { }, KeyEvent.VK_ENTER)
                .endsWith(File.separator + "b.txt"));
        assertNull(choose(() -> FileIO.showFileSaveDialog(frame, "Save", "b.txt"), d -> { }, KeyEvent.VK_ESCAPE));
        frame.dispose();
    }
}
