/*
 * Stores a split pane's divider position and last position so they can be captured from a pane and
 * later put back. When nothing was captured, the pane's preferred location is used, or else the
 * divider is centered later.
 */
package belvalio;

import veldaren.SplitPane;

import jutils.ErrorLog;

import jxmlable.Xmlable;

public class SplitConfiguration
    extends ExtendedConfiguration
		implements Xmlable {

	/**
	 * This is the sentinel both fields start with, meaning nothing has been captured yet.
	 */
	public static final int DIVIDER_LOCATION_UNKNOWN = -1;

	private int m_dividerLocation = DIVIDER_LOCATION_UNKNOWN;
	private int m_lastDividerLocation = DIVIDER_LOCATION_UNKNOWN;

	public void setDividerLocation(int a_dividerLocation) {
		m_dividerLocation = a_dividerLocation;
	}

	public void applyToSplitPane(final SplitPane splitPane) {
		if (m_dividerLocation != DIVIDER_LOCATION_UNKNOWN) {
			splitPane.setDividerLocation(m_dividerLocation);
			// The last location is restored only together with a known current location.
			splitPane.setLastDividerLocation(m_lastDividerLocation);
		} else if (splitPane.getPreferredDividerLocation() != DIVIDER_LOCATION_UNKNOWN) {
			splitPane.setDividerLocation(splitPane.getPreferredDividerLocation());
		} else {
			// no location known yet: center the divider later if still unset
			ErrorLog.invokeLater(new Runnable() {
				@Override
				public void run() {
					// The check runs in the deferred task, so a location set by other code in the
					// meantime is kept.
					if (splitPane.getDividerLocation() < 0) {
						splitPane.setDividerLocation(0.5);
					}
				}
			});
		}
	}

	public void captureFromSplitPane(SplitPane splitPane) {
		// Both values are overwritten, so the next applyToSplitPane restores this exact position
		// instead of the preferred one.
		m_dividerLocation = splitPane.getDividerLocation();
		m_lastDividerLocation = splitPane.getLastDividerLocation();
	}

	@Override
	public String getConfigurationName() {
		return "SplitConfiguration";
	}
}
