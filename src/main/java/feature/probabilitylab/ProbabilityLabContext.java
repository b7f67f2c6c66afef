/*
 * Window-tab context for the probability lab selector tab. It holds the tab's content, menu state,
 * selection provider, configuration and panel, and answers the framework's queries with them or
 * with fixed values. The trader configuration and hotkey manager are looked up through
 * ProbabilityLabPanel's shared services on each call rather than stored. The transfer handler,
 * context name and search params queries return null, and initialize and setSelectionHandler do
 * nothing.
 */
package feature.probabilitylab;

import javax.swing.TransferHandler;

import jclient.ApplicationMode;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionHandler;
import pelbetec.selection.SelectionMode;

import veldaren.wintab.WintabContext;
import veldaren.wintab.WindowTabContext;
import veldaren.wintab.WintabSelectionProvider;

import trader.action.ActionException;
import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.TraderConfig;

public class ProbabilityLabContext implements WindowTabContext
{
    private final ProbabilityLabPanel labPanel;
    private final ProbabilityLabSelectorContent content;
    private final WintabSelectionProvider selectionProvider;
    private final MenuState menuState;
    private final ProbabilityLabSelectorConfig config = new ProbabilityLabSelectorConfig();

    @Override
    public ProbabilityLabPanel getContractPanel()
    {
        return labPanel;
    }

    public ProbabilityLabContext(ProbabilityLabSelectorContent content)
    {
        // Order matters here. The selection provider and the panel both receive this, and the
        // panel is built last, so content, menu state, selection provider and config are already
        // set when its constructor runs. labPanel itself stays null until that constructor
        // returns.
        this.content = content;
        this.menuState = new MenuState();
        this.selectionProvider = new WintabSelectionProvider(this);
        this.labPanel = new ProbabilityLabPanel(this);
    }

    /** The selector tab's configuration: the basis of its strategies. */
    @Override
    public ProbabilityLabSelectorConfig getConfig()
    {
        return config;
    }

    @Override
    public void initialize() throws ActionException
    {
    }

    @Override
    public TraderConfig getTraderConfig()
    {
        return ProbabilityLabPanel.sharedServices().getSession().getTraderConfig();
    }

    @Override
    public ApplicationMode getApplicationMode()
    {
        // Always reports trading mode, whatever the session.
        return ApplicationMode.TRADING;
    }

    @Override
    public TransferHandler getContextTransferHandler()
    {
        return null;
    }

    @Override
    public Context getHotkeyContext()
    {
        return Context.PROBABILITY_LAB;
    }

    @Override
    public HotkeyHandler getHotkeyHandler()
    {
        return HotkeyHandler.DEFAULT;
    }

    @Override
    public String getContextName()
    {
        return null;
    }

    @Override
    public HotkeyMgr getHotkeyManager()
    {
        return ProbabilityLabPanel.sharedClient().getHotkeyMgr();
    }

    @Override
    public void setSelectionHandler(SelectionHandler handler)
    {
    }

    @Override
    public SelectionMode getSelectionProvider()
    {
        return selectionProvider;
    }

    @Override
    public ProbabilityLabSelectorContent getOrMakeContent()
    {
        return content;
    }

    @Override
    public MenuState getEventSource()
    {
        return menuState;
    }

    @Override
    public WintabContext getSearchParams()
    {
        return null;
    }
}
