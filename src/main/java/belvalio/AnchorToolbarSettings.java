/*
 * Defines the anchored toolbar's default state (visible, not floating, anchored) and its item
 * list. populateToolbar clears and rebuilds the list on each call. It adds home, research, news,
 * analyst actions, market events and featured items, then removes some of them based on the
 * available news sources and research restrictions. updateForMode restores the default flags only
 * in financial-data mode when the settings are fresh.
 */
package belvalio;

import feature.analystaction.ShowAnalystActionToolAction;
import feature.rss.newswire.SourceCapability;

import jclient.ApplicationMode;
import jclient.AppClient;

import jtoolbar.JtsToolbar;
import jtoolbar.ToolbarItemList;

public class AnchorToolbarSettings extends ToolbarSetting {

    private static AppClient getApplicationClient() {
        return AppClient.instance();
    }

    @Override
    public void resetToDefaults() {
        setDefaultFlags();
    }

    private void setDefaultFlags() {
        super.setVisible(true);
        super.setFloating(false);
        super.setAnchored(true);
    }

    @Override
    public void populateToolbar() {
        ToolbarItemList toolbar = getItems();
        // Clearing first keeps repeated calls from adding items twice.
        toolbar.clear();
        toolbar.add(JtsToolbar.HOME);
        if (!JtsToolbar.RESEARCH.isHidden()) {
            toolbar.add(JtsToolbar.RESEARCH);
        }
        toolbar.add(JtsToolbar.NEWS);
        boolean hideResearch = getApplicationClient().getNewsManager().getSources()
                .withCapability(SourceCapability.RESEARCH).isEmpty();
        boolean hideInvestor = false;

        // Both branches read the research restriction. Analyst actions are always added when
        // research sources exist, but without research sources they are added only if the tool is
        // available.
        if (hideResearch) {
            if (!ShowAnalystActionToolAction.isUnavailable()) {
                toolbar.add(JtsToolbar.ANALYST_ACTIONS);
            }

            hideInvestor = getApplicationClient().getFeatures().getResearchFeatures().isRestricted();
        } else {
            toolbar.add(JtsToolbar.ANALYST_ACTIONS);
            hideInvestor = getApplicationClient().getFeatures().getResearchFeatures().isRestricted();
        }

        if (hideInvestor) {
            // Research is dropped only when research is restricted and the RSE source is present.
            if (getApplicationClient().getNewsManager().getSources().hasSource("RSE")) {
                toolbar.remove(JtsToolbar.RESEARCH);
            }

            // Both branches reset the flag to whether the sources are limited, so the restriction
            // value only decides the research removal above.
            hideInvestor = getApplicationClient().getNewsManager().getSources().isLimited();
        } else {
            hideInvestor = getApplicationClient().getNewsManager().getSources().isLimited();
        }

        if (hideInvestor) {
            toolbar.remove(JtsToolbar.NEWS);
        }

        if (getApplicationClient().getNewsManager().getSources()
                .hasSource("SIUPDN")) {
            // Analyst actions are removed only when both SIUPDN and BRFUPDN sources are present.
            if (getApplicationClient().getNewsManager().getSources().hasSource("BRFUPDN")) {
                toolbar.remove(JtsToolbar.ANALYST_ACTIONS);
            }
        }

        if (!JtsToolbar.MARKET_EVENTS.isHidden()) {
            toolbar.add(JtsToolbar.MARKET_EVENTS);
        }

        if (getApplicationClient().getFeatures().isFeaturedEnabled()) {
            toolbar.add(JtsToolbar.FEATURED);
        }
    }

    @Override
    public void updateForMode() {
        if (getApplicationClient().getApplicationMode() != ApplicationMode.FINANCIAL_DATA) {
            return;
        }

        // Existing user settings keep their flags; only fresh settings are reset.
        if (getApplicationClient().getSettings().isFreshSettings()) {
            setDefaultFlags();
        }
    }
}
