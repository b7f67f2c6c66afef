package jutils.async;

/**
 * An AsyncTask whose work is doWork, with failures given as text.
 */
public abstract class BackgroundTask<R, P> extends AsyncTask<R, P> {

	protected abstract void doWork();

	@Override
	protected final void doInBackground() {
		doWork();
	}

	protected void fail(String message) {
		reportError(message);
	}

	protected void setProgress(P value) {
		progress(value);
	}
}
