package jutils.async;

/**
 * An AsyncTask whose work is execute.
 */
public abstract class ProgressTask<R, P> extends AsyncTask<R, P> {

	protected abstract void execute();

	/** Tells the progress listeners which stage the task is in. */
	protected void setStatus(P status) {
		progress(status);
	}

	@Override
	protected final void doInBackground() {
		execute();
	}
}
