/*
 * Opens portfolio analytics through the app context, and provides a factory that wraps either this
 * action or a no-op substitute in a ConfigAction. create checks PortfolioAnalyticsFeature each
 * time it is called. Both variants use the same label and action key.
 */
package pelbetec;

import java.awt.Component;

import ia.portfolio.PortfolioAnalyticsFeature;

import jclient.ApplicationMode;
import jclient.AppContext;

import ji18n.Language;

import trader.action.ConfigAction;
import trader.common.ActionKeys;
import trader.common.tag.TimeTagLabels;

/** Shows Portfolio Analytics Window */
public class PortfolioAnalyticsAction extends HotkeyAction {
	private static final long serialVersionUID = 1L;

	public static String NAME = TimeTagLabels.PORTFOLIO_ANALYTICS.getKey();

	@Override
	public String getTitle() {
		return Language.getString(NAME);
	}

	public PortfolioAnalyticsAction() {
		super(NAME, true, ApplicationMode.FINANCIAL_DATA);
	}

	@Override
	public void takeAction(final AppContext cm, final Component comp) {
		cm.onPortfolioAnalysis(comp);
	}
	/**
	 * When the feature is disabled, the returned ConfigAction wraps an action whose takeAction
	 * does nothing.
	 */
	public static ConfigAction create(HotkeyMgr hotkeyMgr) {
		if (PortfolioAnalyticsFeature.isEnabled()) {
			return createBasicAction(hotkeyMgr);
		}
		return createFallbackAction(hotkeyMgr);
	}

	private static ConfigAction createBasicAction(HotkeyMgr hotkeyMgr) {
		return new ConfigAction(hotkeyMgr, new PortfolioAnalyticsAction(), TimeTagLabels.PORTFOLIO_ANALYTICS_LABEL, ActionKeys.PORTFOLIO_ANALYTICS);
	}

	/* Fallback action that does nothing */
	private static ConfigAction createFallbackAction(HotkeyMgr hotkeyMgr) {
		// The anonymous action uses the PORTFOLIO_ANALYTICS tag, the true flag and FINANCIAL_DATA
		// mode, and FallbackConfigAction receives the same label and key as the basic action.
		return new FallbackConfigAction(hotkeyMgr, new HotkeyAction(TimeTagLabels.PORTFOLIO_ANALYTICS, true, ApplicationMode.FINANCIAL_DATA) {
			@Override
			public void takeAction(AppContext cm, Component comp) throws ActionException {
				// Do nothing
			}
		}, TimeTagLabels.PORTFOLIO_ANALYTICS_LABEL, ActionKeys.PORTFOLIO_ANALYTICS);
	}
}
