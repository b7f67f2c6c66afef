/*
 * Download callback that passes a finished download to LoginHelper.handleDownload and then wakes
 * one thread waiting on this listener's monitor.
 */
package obtator.jclient.login;

import java.util.List;

import obtator.jconnection.DownloadCallback;

final class DownloadListener extends DownloadCallback {
	DownloadListener(List list, StringBuilder builder,
			String text) {
		entries = list;
		output = builder;
		path = text;
	}

	@Override
	public void onDownloadError() {
		synchronized (DownloadListener.this) {
			DownloadListener.this.notify();
		}
	}

	@Override
	public void onDownloadComplete() {
		LoginHelper.handleDownload(entries, output, path);
		// Notify runs after handleDownload, so the waiting thread sees the handled result when it
		// resumes.
		synchronized (DownloadListener.this) {
			DownloadListener.this.notify();
		}
	}

	final List entries;
	final StringBuilder output;
	final String path;
}
