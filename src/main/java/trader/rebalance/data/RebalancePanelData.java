/*
 * The configuration page for Rebalance content, registered for trading mode. Its content is a
 * RebalancePanel built on the RebalanceConfig given to the constructor.
 */
package trader.rebalance.data;

import javax.swing.JComponent;

import jclient.ApplicationMode;

import belvalio.IContentProvider;

import trader.common.tag.TimeTagLabels;
import trader.configuration.data.ConfigContext;
import trader.configuration.data.ContentConfigData;

public class RebalancePanelData extends ContentConfigData {
    private final RebalanceConfig config;
    public RebalancePanelData(ConfigContext context, RebalanceConfig config) {
        super(TimeTagLabels.REBALANCE, context, ApplicationMode.TRADING);
        this.config = config;
    }
    @Override
    public JComponent createContent(IContentProvider provider) {
        // Creates a new panel on each call, all sharing the same config.
        return new RebalancePanel(config);
    }
}
