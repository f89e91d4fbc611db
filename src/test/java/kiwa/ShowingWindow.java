package kiwa;

import java.awt.Window;

/** Finds the window that a modal call, made on another thread, has put on the screen. */
public class ShowingWindow {
    /** Waits until a window of the given type shows, then gives it time to settle. */
    public static <T extends Window> T await(Class<T> type) throws InterruptedException {
        while (true) {
            Thread.sleep(100);
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing()) {
                    Thread.sleep(500);
                    return type.cast(w);
                }
        }
    }
}
