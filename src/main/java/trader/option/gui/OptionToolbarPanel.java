/*
 * Title toolbar for the option trader that builds its buttons from the context's
 * OptionTraderActions. rebuild destroys the CompositeDestroyable and removes every child, then
 * adds the buttons. Buy and sell are added only when the application mode allows trading, and the
 * extra button only when ErrorLog.isEnabled accepts the session features. It then applies
 * ToolbarStyler, registers the destination key with the hotkey manager and applies the workspace
 * toolbar policy. onContentChanged pushes the current selection into the view selector once it
 * exists, and destroy releases the CompositeDestroyable and removes the buttons.
 */
package trader.option.gui;

import feature.selector.CompositeDestroyable;

import jclient.AppContext;
import jclient.ToolbarStyler;

import jtoolbar.ToolbarGroup;
import jtoolbar.ToolbarPolicy;

import jutils.ErrorLog;

import trader.common.TitledToolbar;
import trader.common.tag.TimeTagLabels;
import trader.option.OptionTraderContext;
import trader.option.logic.OptionTraderActions;
import obtator.trader.common.DerivativeManagerHolder;

public class OptionToolbarPanel extends TitledToolbar implements DerivativeManagerHolder {
    private final OptionTraderContext traderContext;
    private ToolbarGroup viewToolbar;
    private final CompositeDestroyable selector;

    public OptionTraderActions getLogic() {
        return this.traderContext.getActions();
    }

    private static AppContext appContext() {
        return AppContext.getInstance();
    }

    public OptionToolbarPanel(OptionTraderContext traderContext) {
        super(TimeTagLabels.OPTION_TOOLBAR, false);
        // Passed along with the destination key's hotkey registration; destroyed at each rebuild
        // and in destroy.
        this.selector = new CompositeDestroyable(true);

        this.traderContext = traderContext;
        // Drops onto the toolbar go to the context's drop handler.
        this.setTransferHandler(this.traderContext.getDropHandler());

        initialize();
    }

    @Override
    public ToolbarPolicy getToolbarPolicy() {
        // Looked up from the workspace on each call, not kept in a field.
        return appContext().getWorkspace().getToolbarManager().getPolicy();
    }

    @Override
    public void destroy() {
        this.selector.destroy();
        removeAll();
    }

    /**
     * Clears selector registrations and children before re-adding, so repeated rebuilds never
     * stack buttons. Order: layout, buy and sell, view selector, options, destination, extra,
     * settings, the actions menu.
     */
    @Override
    public void rebuild() {
        OptionTraderActions logic = this.traderContext.getActions();

        this.selector.destroy();
        removeAll();
        add(logic.getLayoutAction().createButton());
        AppContext context = AppContext.getInstance();
        if (!OptionChainTable.flowFlag) {
            // Trading buttons only where the application mode allows trading.
            if (context.getApplicationMode().allowsTradingAction()) {
                add(logic.getBuyAction().createButton());
                add(logic.getSellAction().createButton());
            }
            // Kept in a field so onContentChanged can set its selection; it stays null until the
            // first rebuild.
            this.viewToolbar = logic.getViewSelector().createToolbar(new ReadyChecker(this));
            add(this.viewToolbar);
            add(logic.getOptionsAction().createButton());
        }

        ToolbarGroup dest = logic.getDestinationAction().createButton();
        add(dest);
        AppContext policyContext = context;
        if (!OptionChainTable.flowFlag) {
            if (ErrorLog.isEnabled(policyContext.getSession().getFeatures()))
                add(logic.getExtraAction().createButton());

            add(logic.getSettingsAction().createButton());
            add(logic.getRootAction().createButton());
            ToolbarStyler.apply(this);
            // The selector is registered together with the destination key, and is destroyed at
            // the next rebuild or destroy.
            context.getWorkspace().getHotkeyManager().register(dest.getKey(), this.selector);
            policyContext = appContext();
        }
        // Applied after all buttons are added, so the policy sees the full set.
        policyContext.getWorkspace().getToolbarManager().getPolicy().apply(this);
        super.updateUI();
    }

    /** Builds the buttons again, as rebuild. */
    public void reload() {
        rebuild();
    }

    public void onContentChanged() {
        // With flowFlag clear, nothing happens until rebuild has created the view toolbar.
        if ((OptionChainTable.flowFlag) || (this.viewToolbar != null))
            this.viewToolbar.setSelection(this.traderContext.getSelection().getCurrent());
    }

    static OptionTraderContext traderContextOf(OptionToolbarPanel panel) {
        return panel.traderContext;
    }
}
