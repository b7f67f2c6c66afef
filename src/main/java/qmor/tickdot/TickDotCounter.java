/*
 * Turns tick counts into a shown value that rises at once but drops only when a 15-second window
 * runs out. A count that arrives after the first third of a window is kept as the pending peak.
 * The first tick after the window expires reports that peak and starts a new window.
 */
package qmor.tickdot;

import javax.swing.JTable;

public class TickDotCounter {
	public boolean getDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	private final JTable table;

	private static final long ACTIVE_WINDOW_MS = 15000L;
	private static final long RESET_WINDOW_MS = 10000L;

	private int pendingTicks;
	private int lastReported;
	private long lastTickTime;
	private boolean dirty;

	public TickDotCounter() {
		this(null);
	}

	public TickDotCounter(final JTable table) {
		this.table = table;
		lastTickTime = System.currentTimeMillis();
	}

	public void reset() {
		pendingTicks = 0;
		lastReported = 0;
	}

	public int onTick(final int absoluteTicks) {
		final long tickReceiveTime = System.currentTimeMillis();
		final long elapsed = tickReceiveTime - lastTickTime;
		boolean dirtyTemp = false;
		if (elapsed > ACTIVE_WINDOW_MS) {
			// window expired: report the pending peak and start a new window
			if (lastReported != pendingTicks) {
				lastReported = pendingTicks;
				dirtyTemp = true;
			}
			lastTickTime = tickReceiveTime;
			pendingTicks = 0;
		} else if (elapsed > ACTIVE_WINDOW_MS / 3 && absoluteTicks > pendingTicks) {
			pendingTicks = absoluteTicks;
		}
		if (absoluteTicks > lastReported) {
			lastReported = absoluteTicks;
			dirtyTemp = true;
		}
		// The table is repainted only when the reported value changed and a table was supplied;
		// the no-argument constructor leaves it null.
		if (dirtyTemp && table != null) {
			table.repaint();
		}
		return lastReported;
	}

}
