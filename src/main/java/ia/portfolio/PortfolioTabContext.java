/*
 * Window-tab context for an IA portfolio. It fixes the application mode, hotkey context and
 * selection mode, and returns null or does nothing for the other context services. It owns the
 * PortfolioWindowTab it builds in its constructor from the content and frame definition, and
 * destroy passes straight to that tab.
 */
package ia.portfolio;

import javax.swing.TransferHandler;

import jclient.ApplicationMode;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionHandler;
import pelbetec.selection.SelectionMode;

import veldaren.wintab.ModelEventSource;
import veldaren.wintab.WintabContext;
import veldaren.wintab.WindowTabContext;

import calvarel.risknav.FrameDefinition;

import trader.action.ActionException;

import trader.common.hotkey.HotkeyHandler;

import trader.configuration.data.TraderConfig;

import obtator.trader.common.DerivativeManagerHolder;

public class PortfolioTabContext implements WindowTabContext, DerivativeManagerHolder {

    private PortfolioWindowTab windowTab;
    private IAPortfolioContent content;

    @Override
    public ApplicationMode getApplicationMode() {
        return ApplicationMode.FINANCIAL_DATA;
    }

    /**
     * Null here, as for the config, context name, search parameters, hotkey handler and manager,
     * event source and transfer handler below, so callers must cope with these services being
     * absent.
     */
    @Override
    public TraderConfig getTraderConfig() {
        return null;
    }

    @Override
    public String getContextName() {
        return null;
    }

    @Override
    public Context getHotkeyContext() {
        return Context.IA_PORTFOLIOS;
    }

    @Override
    public WintabContext getSearchParams() {
        return null;
    }

    @Override
    public HotkeyHandler getHotkeyHandler() {
        return null;
    }

    /**
     * Nothing is created here; it returns the content passed to the constructor.
     */
    @Override
    public IAPortfolioContent getOrMakeContent() {
        return this.content;
    }

    @Override
    public SelectionMode getSelectionProvider() {
        return SelectionMode.EMPTY;
    }

    @Override
    public HotkeyMgr getHotkeyManager() {
        return null;
    }

    @Override
    public ModelEventSource getEventSource() {
        return null;
    }

    /**
     * Selection handlers are ignored, matching the EMPTY selection mode returned above.
     */
    @Override
    public void setSelectionHandler(SelectionHandler selectionHandler) {

    }

    /**
     * Performs nothing and throws no ActionException.
     */
    @Override
    public void performAction() throws ActionException {

    }

    @Override
    public PortfolioWindowTab getContractPanel() {
        return this.windowTab;
    }

    @Override
    public TransferHandler getContextTransferHandler() {
        return null;
    }

    /**
     * The tab is built from this context in the constructor, so windowTab is set once construction
     * finishes.
     */
    public PortfolioTabContext(IAPortfolioContent contentHolder, FrameDefinition frameDef) {
        // Content is assigned before the tab is built, so getOrMakeContent already returns it if
        // the tab asks for it during construction.
        this.content = contentHolder;
        this.windowTab = new PortfolioWindowTab(this, this.content, frameDef);
    }

    @Override
    public void destroy() {
        // Destroys only the tab; the content is not released here.
        this.windowTab.destroy();
    }

}
