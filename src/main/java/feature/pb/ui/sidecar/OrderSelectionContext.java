/*
 * Exposes a backtesting orders panel to the selection framework. It reports the IW_ORDERS context,
 * gives the panel's hotkey field as the hotkey handler, and uses the panel's orders table both as
 * the selection host and as the source of the selected rows.
 */
package feature.pb.ui.sidecar;

import pelbetec.selection.Context;

class OrderSelectionContext
        extends pelbetec.selection.SelectionContextBase {
    final BacktestingOrdersPanel owner;

    private OrderSelectionContext(BacktestingOrdersPanel backtestingOrdersPanel) {
        this.owner = backtestingOrdersPanel;
    }

    @Override
    public Context getContext() {
        return Context.IW_ORDERS;
    }

    @Override
    public trader.common.hotkey.HotkeyHandler getHotkeyHandler() {
        return BacktestingOrdersPanel.getHotkeyField(this.owner);
    }

    @Override
    public pelbetec.selection.SelectionHost getSelectionHost() {
        return BacktestingOrdersPanel.getOrdersTable(this.owner);
    }

    @Override
    public pelbetec.selection.SelectedItem[] getSelectedRows() {
        // This context is passed to the table, which returns the rows selected for it.
        return BacktestingOrdersPanel.getOrdersTable(this.owner)
                .getSelections(this);
    }

    /**
     * Ignores the scroll pane argument and delegates to the private constructor.
     */
    OrderSelectionContext(BacktestingOrdersPanel backtestingOrdersPanel, PreferredWidthScrollPane preferredWidthScrollPane) {
        this(backtestingOrdersPanel);
    }
}
