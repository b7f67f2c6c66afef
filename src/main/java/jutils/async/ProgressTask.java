package jutils.async;

/**
 * An AsyncTask whose work is execute.
 */
public abstract class ProgressTask<R, P> extends AsyncTask<R, P> {

	protected abstract void execute();

	@Override
	protected final void doInBackground() {
		execute();
	}
}
