/*
 * Base worker thread that runs preRun, mainLoop and postRun in that order and reports to any
 * number of registered displays. Subclasses report through the protected setProgress and
 * setMessage methods. These scale the value and pass it to every display while holding this
 * object's lock. The stop and pause flags are only stored here; nothing in this class reads them.
 */
package kiwa.progressReportableThread;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ProgressReportingThread extends Thread {

	public static final int DEFAULT_SLEEP_MSEC = 1;
	public static final int MAX_PROGRESS = 100;
	/**
	 * success stays false until mainLoop returns and run stores its result.
	 */
	public boolean stop, pause, success;
	/**
	 * Guarded by this object's monitor: every method that walks or changes the list is
	 * synchronized.
	 */
	protected ArrayList<ProgressDisplay> prDisplay = new ArrayList<ProgressDisplay>();

	public ProgressReportingThread() {
		super();
		this.stop = false;
		this.pause = false;
		this.success = false;
	}

	public synchronized void addProgressDisplay(ProgressDisplay display) {
		// Null and already registered displays are ignored, so setThread is called once per
		// registration.
		if ((display == null) || (prDisplay.contains(display)))
			return;
		prDisplay.add(display);
		display.setThread(this);
	}

	public synchronized void removeProgressDisplay(ProgressDisplay display) {
		if ((display == null) || (!prDisplay.contains(display)))
			return;
		// The display is told to detach before it leaves the list.
		display.removeThread();
		prDisplay.remove(display);
	}

	public synchronized void removeAllProgressDisplays() {
		Iterator<ProgressDisplay> ip = prDisplay.iterator();
		while (ip.hasNext())
			ip.next().removeThread();
		prDisplay.clear();
	}

	/**
	 * Set the progress directly as a percentage (0 to MAX_PROGRESS).
	 */
	protected void setProgress(int progress) {
		// Out-of-range values are clamped, e.g. -5 becomes 0 and 150 becomes 100.
		if (progress < 0)
			progress = 0;
		else if (progress > MAX_PROGRESS)
			progress = MAX_PROGRESS;
		updateAllProgressDisplays(progress);
	}

	/**
	 * Set the progress. 'max' is the maximum (100% scale).
	 */
	protected void setProgress(int progress, int max) {
		double percent = 0.0;
		if (progress < 0)
			progress = 0;
		else if (progress > max)
			progress = max;

		// A zero max would divide by zero; progress has already been clamped to 0 in that case, so
		// the result is 0%.
		if (max == 0)
			max = MAX_PROGRESS;
		// Example: progress 2 of max 3 gives 66.67, and adding 0.5 before truncating reports 67.
		percent = ((double) progress / max) * MAX_PROGRESS;
		updateAllProgressDisplays((int) (percent + 0.5)); // Round to closest
															// int
	}

	/**
	 * Set the progress with given range (lower to upper). 'max' is the maximum,
	 * and progress will be calculated with this value.
	 */
	protected void setProgress(int progress, int max, int lower, int upper) {
		double percent = 0.0;
		if (progress < 0)
			progress = 0;
		else if (progress > max)
			progress = max;
		// Maps progress/max onto lower..upper, e.g. progress 5 of 10 with lower 20 and upper 60
		// gives 0.5*40+20 = 40. The result is not clamped to 0..MAX_PROGRESS, and when upper
		// equals lower it reports 0.
		double range = (upper - lower);
		if (range == 0.0)
			percent = 0.0;
		else
			percent = (((double) progress / max) * range) + lower;
		updateAllProgressDisplays((int) (percent + 0.5)); // Round to closest
															// int
	}

	protected void setMessage(String msg) {
		updateAllProgressDisplays(msg);
	}

	protected synchronized void updateAllProgressDisplays(String msg) {
		Iterator<ProgressDisplay> ip = prDisplay.iterator();
		while (ip.hasNext())
			ip.next().setMessage(msg);
	}

	protected synchronized void updateAllProgressDisplays(int percent) {
		Iterator<ProgressDisplay> ip = prDisplay.iterator();
		while (ip.hasNext())
			ip.next().showProgress(percent);
	}

	/**
	 * Sends the stored success flag, so run must assign it from mainLoop before calling this.
	 */
	protected synchronized void callEndThreadWorkForAllProgressDisplays() {
		Iterator<ProgressDisplay> ip = prDisplay.iterator();
		while (ip.hasNext())
			ip.next().endThreadWork(success);
	}

	public synchronized void setPause(boolean pause) {
		this.pause = pause;
	}

	public synchronized void setStop(boolean stop) {
		this.stop = stop;
	}

	public boolean isSuccess() {
		return success;
	}

	protected abstract void preRun();

	protected abstract void postRun();

	protected abstract boolean mainLoop();

	/**
	 * Displays learn the result before postRun runs, so subclass cleanup happens after they are
	 * notified.
	 */
	public void run() {
		preRun();
		success = mainLoop();
		callEndThreadWorkForAllProgressDisplays();
		postRun();
	}
}
