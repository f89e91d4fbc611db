/*
 * Answers MsgDialog questions by clicking their buttons. Each question runs on another thread
 * because the call returns only after a button is pressed, while the test thread waits for the
 * dialog to show, gathers its buttons and clicks one on the event dispatch thread. Timeout(60)
 * bounds each test.
 */
package kiwa.ui.window;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import kiwa.ShowingWindow;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

@Timeout(60)
class MsgDialogTest {

    int answer(Supplier<Integer> question, int button) throws Exception {
        // supplyAsync runs the dialog call on the common pool so that it does not block the test
        // thread.
        CompletableFuture<Integer> result = CompletableFuture.supplyAsync(question);
        List<JButton> buttons = new ArrayList<JButton>();
        // Buttons are gathered depth-first in component order, and that order decides which index
        // clicks which button.
        collect(ShowingWindow.await(JDialog.class), buttons);
        SwingUtilities.invokeAndWait(buttons.get(button)::doClick);
        // Waits at most 10 seconds for the dialog call to return the chosen button.
        return result.get(10, TimeUnit.SECONDS);
    }

    void collect(Container c, List<JButton> buttons) {
        for (Component child : c.getComponents()) {
            if (child instanceof JButton)
                buttons.add((JButton) child);
            else if (child instanceof Container)
                collect((Container) child, buttons);
        }
    }

    @Test
    void questionsReturnThePressedButton() throws Exception {
        // Index 0 gives YES and 1 gives NO; in the three-button dialog index 2 gives CANCEL.
        assertEquals(MsgDialog.YES, answer(() -> MsgDialog.showYesNoDialog(null, "t", "q"), 0));
        assertEquals(MsgDialog.NO, answer(() -> MsgDialog.showYesNoDialog(null, "t", "q"), 1));
        assertEquals(MsgDialog.CANCEL, answer(() -> MsgDialog.showYesNoCancelDialog(null, "t", "q"), 2));
    }
}
