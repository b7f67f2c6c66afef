package trader.common;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A panel that reloads its content; the refresh control is disabled while a reload runs.
 */
public abstract class ReloadablePanel extends JPanel {
	private boolean refreshEnabled = true;

	/** Loads the content again. */
	public abstract void reload();

	/** Reloads on the event thread. */
	public void scheduleReload() {
		SwingUtilities.invokeLater(new ReloadTask(this));
	}

	public boolean isRefreshEnabled() {
		return refreshEnabled;
	}

	static void setRefreshEnabled(ReloadablePanel panel, boolean enabled) {
		panel.refreshEnabled = enabled;
	}
}
