/*
 * Tab wrapper for a portfolio window. It passes the context and content to AbstractWintabTab and
 * takes its tab content from the frame definition. It answers with a no-op layout, no wintab
 * window and the IA portfolio settings type.
 */
package ia.portfolio;

import belvalio.AbstractContent;

import veldaren.wintab.AbstractWintabTab;
import veldaren.wintab.ComponentLayout;
import veldaren.wintab.NoOpComponentLayout;

import calvarel.risknav.FrameDefinition;

import trader.common.ActionKeys;
import trader.common.SettingsType;

public class PortfolioWindowTab extends AbstractWintabTab {

    private final ComponentLayout tabView = new NoOpComponentLayout();

    public PortfolioWindowTab(PortfolioTabContext windowTab, AbstractContent content, FrameDefinition def) {
        super(windowTab, content);
        setTabContent(def.getContent());

    }

    @Override
    public AbstractPortfolioFrame getWintabWindow() {
        return null;
    }

    @Override
    public ComponentLayout getTabView() {
        return tabView;
    }

    @Override
    public SettingsType getSettingsType() {
        return ActionKeys.IA_PORTFOLIO;
    }

}
