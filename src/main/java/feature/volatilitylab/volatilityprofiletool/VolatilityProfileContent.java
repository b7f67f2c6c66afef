package feature.volatilitylab.volatilityprofiletool;

import feature.volatilitylab.base.VolatilityLabContent;
import feature.volatilitylab.base.VolatilityPeriodPanel;

/**
 * The content of a volatility profile window: its tool is made with it, and its window shows the
 * tool's curves above the choice of the volatility period.
 */
public class VolatilityProfileContent extends VolatilityLabContent<VolatilityProfilePanel> {
	private VolatilityProfilePanel m_facade;

	@Override
	public synchronized VolatilityProfilePanel getFacade() {
		if (m_facade == null) {
			m_facade = new VolatilityProfilePanel(this);
		}
		return m_facade;
	}

	@Override
	public VolatilityPeriodPanel createPanel(VolatilityProfilePanel facade) {
		return new VolatilityProfileWindow(facade);
	}
}
