package jcolumn;

import jclient.AppContext;
import jclient.Features;

/**
 * Keeps a layout's feature columns up to date: while the layout has columns tied to selectable
 * features, each pick in the feature selector refreshes the layout, once, a little later.
 */
class FeatureColumnRefresher {
	private final AppContext m_session;
	private final Layout m_layout;

	FeatureColumnRefresher(AppContext session, Layout layout) {
		m_session = session;
		m_layout = layout;
		watchSelector();
	}

	/** The feature selector whose picks the service hears. */
	static Features selector(FeatureColumnRefresher service) {
		return service.m_session.getFeatures();
	}

	/** Waits for the next pick, when the layout has columns that a pick can change. */
	private void watchSelector() {
		if (m_layout.hasFeatureColumns()) {
			selector(this).addListener(new RefreshSelectorListener(this));
		}
	}

	/** Draws the layout's columns again and waits for the next pick. */
	void refresh() {
		m_layout.refresh();
		watchSelector();
	}
}
