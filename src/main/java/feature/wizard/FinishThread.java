/*
 * Runs the dialog's advance step, which applies the controller and then queues the close, on its
 * own thread; other exceptions are logged and the progress dialog always closes.
 */
package feature.wizard;

import jutils.ErrorLog;
import jutils.NamedThread;

class FinishThread extends NamedThread {

	FinishThread(final FinishRunnable runnable, final String s) {
		super(s);
		this.r = runnable;
	}

	@Override
	public void run() {
		try {
			WizardDialog.getAdvanceRunnable(this.r.dialog).run();
		} catch (Exception exception) {
			ErrorLog.error(exception);
		} finally {
			this.r.progress.close();
		}
	}
	
	final FinishRunnable r;
}
