/*
 * Callback that receives whether a piece of work succeeded.
 */
package kiwa.progressReportableThread;

public interface ThreadEventHandler {
	void onComplete(boolean success);
}
