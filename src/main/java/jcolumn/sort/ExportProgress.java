package jcolumn.sort;

import java.awt.Window;

import javax.swing.Timer;

/**
 * The wait of an export for the market data of its rows. It is active from the first request
 * until it is finished: when the data of every requested row arrived or the delay ran out, the
 * listener ends it, the window shown meanwhile is hidden and the ready task runs once.
 */
public class ExportProgress {
	private final ExportListener m_listener;
	private final Window m_window;
	private final Runnable m_readyTask;
	private final Timer m_timer;
	private int m_pending;
	private boolean m_active;

	public ExportProgress(ExportListener listener, Window window, Runnable readyTask, int delay) {
		m_listener = listener;
		m_window = window;
		m_readyTask = readyTask;
		m_timer = new Timer(delay, e -> m_listener.onExportFinished(this));
		m_timer.setRepeats(false);
	}

	/** Waits for the data of the rows as well; the first call starts the wait and its delay. */
	synchronized void begin(int rows) {
		m_pending += rows;
		if (!m_active) {
			m_active = true;
			m_timer.start();
			if (m_window != null) {
				m_window.setVisible(true);
			}
		}
	}

	/** The data of one requested row arrived; after the last one the listener ends the wait. */
	void rowDone() {
		boolean last;
		synchronized (this) {
			last = m_active && --m_pending <= 0;
		}
		if (last) {
			m_listener.onExportFinished(this);
		}
	}

	public synchronized boolean isActive() {
		return m_active;
	}

	/** Ends the wait: hides the window and runs the ready task. */
	public void finish() {
		synchronized (this) {
			if (!m_active) {
				return;
			}
			m_active = false;
			m_pending = 0;
		}
		m_timer.stop();
		if (m_window != null) {
			m_window.setVisible(false);
		}
		m_readyTask.run();
	}
}
