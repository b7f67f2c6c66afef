/*
 * Routes a conditional hotkey selection to its handler: order hotkey targets receive it through
 * applyOrderSelection, and every other handler receives it through applySelection, both tagged
 * with MarketDataContract.CONDITIONAL.
 */
package pelbetec;

import jclient.MarketDataContract;
import jclient.OrderHotkeyTarget;

import pelbetec.selection.SelectionContext;

import trader.common.hotkey.HotkeyHandler;

final class ConditionalHotkeyHandler implements SelectionHandler
{
    @Override
    public void handle(final HotkeyHandler hotkeyHandler, final SelectionContext selection) {
        final boolean flowGuard = HotkeyAction.flowGuard;
        HotkeyHandler target = hotkeyHandler;
        if (!flowGuard) {
            // order targets get their own selection handling
            if (target instanceof OrderHotkeyTarget) {
                ((OrderHotkeyTarget)hotkeyHandler).applyOrderSelection(MarketDataContract.CONDITIONAL, selection);
                // With flowGuard false this branch returns here, so an order target never also
                // gets the generic applySelection call.
                if (!flowGuard) {
                    return;
                }
            }
            target = hotkeyHandler;
        }
        target.applySelection(MarketDataContract.CONDITIONAL, selection);
    }
}
