/*
 * Receiver for a ProgressReportingThread's attach, detach, progress, message and end-of-work
 * callbacks.
 */
package kiwa.progressReportableThread;

public interface ProgressDisplay {
	public void showProgress(int value);

	public void setMaximum(int value);

	public void setMinimum(int value);

	public void setThread(ProgressReportingThread th);

	public void removeThread();

	public void setMessage(String msg);

	public void endThreadWork(boolean success);
}
