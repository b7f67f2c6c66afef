package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import feature.selector.FeatureKey;
import feature.selector.SelectorState;
import feature.selector.SelectorStateListener;

import veldaren.TagMenu;

import trader.common.tag.ActionTag;
import trader.tab.TabContent;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * The research news of the main menu: the news menu, which is usable while the research feature
 * is on, and the action that shows the research news of a contract in its tab.
 */
public final class ShowResearchNewsWindowAction {

    private ShowResearchNewsWindowAction() {
    }

    /** The news menu; the news sources of the session are asked for as it is made. */
    public static TagMenu createNewsMenu() {
        NewsMenu menu = new NewsMenu();
        AppContext.getInstance().getNewsManager().getNewsSourceService().requestSources();
        return menu;
    }

    /**
     * Keeps the menu enabled while the research feature is on, and a news menu's top news filled,
     * until the holder is destroyed.
     */
    public static DerivativeManagerHolder subscribe(final TagMenu menu) {
        menu.setEnabled(FeatureKey.RESEARCH.isEnabled());
        final DerivativeManagerHolder research = AppContext.getInstance().getFeatureSelector().subscribe(FeatureKey.RESEARCH, new SelectorStateListener() {
            @Override
            public void onSelectorChanged(SelectorState state) {
                menu.setEnabled(FeatureKey.RESEARCH.isEnabled());
            }
        });
        return () -> {
            research.destroy();
            if (menu instanceof NewsMenu) {
                ((NewsMenu) menu).m_topNews.destroy();
            }
        };
    }

    /**
     * Shows the research news of the tab that the action runs in, once the research newswire is
     * available.
     */
    public static class ContractResearchNewsWindowAction extends HotkeyAction {
        private static final ActionTag TAG = new ActionTag("RESEARCH_NEWS");

        public ContractResearchNewsWindowAction() {
            super(TAG, ApplicationMode.FINANCIAL_DATA);
        }

        @Override
        public void perform(AppContext app, Component component) {
            ResearchNewsCallback callback = new ResearchNewsCallback(this);
            TabContent tab = getAncestor(TabContent.class, component);
            if (tab != null) {
                callback.onLoaded(tab);
            } else {
                callback.onFailed("No tab to show research news in");
            }
        }
    }
}
