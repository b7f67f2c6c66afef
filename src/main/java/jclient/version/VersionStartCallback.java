package jclient.version;

import jclient.AppContext;

import jfix.FixMessage;

import jutils.BackgroundThread;
import jutils.Callback;

import obtator.jutils.Logging;

class VersionStartCallback implements Callback<FixMessage> {
	final AppContext session;
	final VersionStartTask task;

	@Override
	public void onEvent(FixMessage message) {
		BackgroundThread updateThread = VersionManager.getUpdateThread(VersionStartCallback.this.task.outer);
		if (VersionManager.controlFlag != 0) {
			return;
		}
		if (updateThread != null) {
			try {
				// Errors thrown by start are caught here, so the listener still unregisters below.
				updateThread.start();
			} catch (Exception e) {
				Logging.logError(e);
			}
		}
		this.session.removeListener(this);
	}

	VersionStartCallback(VersionStartTask startTask, AppContext appContext) {
		task = startTask;
		session = appContext;
	}
}
