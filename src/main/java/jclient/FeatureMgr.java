package jclient;

import feature.volatilitylab.base.TabHolder;
import feature.volatilitylab.base.VolatilityLabTab;

/**
 * The tabs of the session's feature windows.
 */
public class FeatureMgr {
    private final TabHolder m_volatilityLabTab = new VolatilityLabTab();

    /** The tab that lays the volatility lab's contents out. */
    public TabHolder getVolatilityLabTab() {
        return m_volatilityLabTab;
    }
}
