/*
 * Runs a background worker that publishes the current time as a status message. StatusTimerTask
 * calls refreshStatus about once a second, and each call formats the time and dispatches a
 * StatusTimeNotifier through ErrorLog. Adding a listener starts the worker. Stop interrupts the
 * worker and clears its reference so a later start can build a new one.
 */
package feature.mainwin;

import javax.swing.event.ChangeListener;

import jutils.ErrorLog;
import jutils.ListenerList;
import jutils.TimeFormat;
import jutils.WorkerThread;

public class StatusTimer {
	private Thread thread;
	private ListenerList listeners = new ListenerList();

	public boolean addListener(ChangeListener listener) {
		this.startThread();
		return this.listeners.add(listener);
	}

	public boolean removeListener(ChangeListener listener) {
		return this.listeners.remove(listener);
	}

	public final void refreshStatus() {
		String statusMsg = TimeFormat.currentTime();
		ErrorLog.dispatch(new StatusTimeNotifier(this, statusMsg));
	}

	public final void start() {
		if (MainWinType.isSimple || this.thread == null) {
			this.startThread();
		}
	}

	public final void stop() {
		if (MainWinType.isSimple || this.thread != null) {
			this.thread.interrupt();
			this.thread = null;
		}
	}

	/**
	 * Outside simple mode, a running worker is left alone and a new one is only created when none
	 * exists.
	 */
	private void startThread() {
		if (!MainWinType.isSimple) {
			if (this.thread != null) {
				return;
			}
			this.thread = new WorkerThread(new StatusTimerTask(this), "StatusTime");
		}
		this.thread.start();
	}

	/**
	 * Static accessor that lets StatusTimeNotifier reach the listener list.
	 */
	static ListenerList getListeners(StatusTimer timer) {
		return timer.listeners;
	}
}
