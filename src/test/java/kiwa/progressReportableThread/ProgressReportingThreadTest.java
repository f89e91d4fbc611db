/*
 * Checks ProgressReportingThread. Display records every call into the shared events list, and Work
 * reports a message and several progress values. The expected list fixes the order: the display is
 * set, then preRun, the reports, endThreadWork and postRun. It also fixes how values are clamped
 * and scaled, and how adding and removing displays behaves.
 */
package kiwa.progressReportableThread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.jupiter.api.Test;

class ProgressReportingThreadTest {

    List<String> events = new ArrayList<String>();

    class Display implements ProgressDisplay {
        String name;

        Display(String name) {
            this.name = name;
        }

        public void showProgress(int value) {
            events.add(name + value);
        }

        public void setMaximum(int value) {
        }

        public void setMinimum(int value) {
        }

        public void setThread(ProgressReportingThread th) {
            events.add(name + " set");
        }

        public void removeThread() {
            events.add(name + " removed");
        }

        public void setMessage(String msg) {
            events.add(name + " " + msg);
        }

        public void endThreadWork(boolean success) {
            events.add(name + " end " + success);
        }
    }

    class Work extends ProgressReportingThread {
        protected void preRun() {
            events.add("pre");
        }

        protected boolean mainLoop() {
            setMessage("go");
            // 150 is reported as 100 and -5 as 0.
            setProgress(150);
            setProgress(-5);
            // 3 of 8 is 37.5 percent, reported as 38. 12 of 8 is clamped to 100.
            setProgress(3, 8);
            setProgress(12, 8);
            // 5 of 10 within 20 to 60 is reported as 40, midway. With 20 to 20 the test expects 0.
            setProgress(5, 10, 20, 60);
            setProgress(5, 10, 20, 20);
            return true;
        }

        protected void postRun() {
            events.add("post");
        }
    }

    @Test
    void runsInOrderAndReportsToEachDisplay() throws Exception {
        Work w = new Work();
        Display a = new Display("a");
        w.addProgressDisplay(a);
        w.addProgressDisplay(a);
        // Only one "a set" is expected, so a duplicate or null display adds nothing.
        w.addProgressDisplay(null);
        w.start();
        w.join();
        // endThreadWork reaches the display before postRun runs.
        assertEquals("[a set, pre, a go, a100, a0, a38, a100, a40, a0, a end true, post]", events.toString());

        events.clear();
        Display b = new Display("b");
        w.addProgressDisplay(b);
        w.removeProgressDisplay(a);
        // The second removal of a adds no event, and removeAllProgressDisplays then removes only
        // b.
        w.removeProgressDisplay(a);
        w.removeAllProgressDisplays();
        assertEquals("[b set, a removed, b removed]", events.toString());
    }

    @Test
    void aDisplayAddedWhileProgressIsReportedWaitsForIt() throws Exception {
        CountDownLatch reporting = new CountDownLatch(1);
        Work w = new Work();
        // This display counts down the latch inside setMessage and sleeps there. b is then added
        // while a report is in progress, and the run must still finish and tell a it ended.
        w.addProgressDisplay(new Display("a") {
            public void setMessage(String msg) {
                reporting.countDown();
                try {
                    Thread.sleep(300);
                } catch (InterruptedException ex) {
                }
            }
        });
        w.start();
        reporting.await();
        w.addProgressDisplay(new Display("b"));
        w.join();
        assertTrue(events.contains("a end true"), events.toString());
    }
}
