package trader.common.activity;

import veldaren.ActivityContext;

/**
 * The activity of one page within the activity tabs that it shows: it is active while the tabs
 * are.
 */
public class ActivityState implements Activity {
	private final ActivityTabset m_tabset;
	private final ActivityContext m_context;

	ActivityState(ActivityTabset tabset, ActivityContext context) {
		m_tabset = tabset;
		m_context = context;
	}

	/** The context the state was made for, or null for the page's own. */
	public ActivityContext getContext() {
		return m_context;
	}

	@Override
	public boolean isActive() {
		return m_tabset.isActive();
	}
}
