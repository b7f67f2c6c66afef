package pelbetec;

import jclient.Contract2;
import jclient.OrderHotkeyTarget;

import pelbetec.selection.SelectionContext;

import trader.common.hotkey.HotkeyHandler;

/**
 * Applies the CONDITIONAL selection. With flowGuard clear, an order target is handled once through
 * applyOrderSelection and returns without the general path.
 */
final class ConditionalHotkeyHandler implements SelectionHandler
{
    @Override
    public void handle(final HotkeyHandler hotkeyHandler, final SelectionContext selection) {
        final boolean flowGuard = HotkeyAction.flowGuard;
        HotkeyHandler target = hotkeyHandler;
        if (!flowGuard) {
            // order targets get their own selection handling
            if (target instanceof OrderHotkeyTarget) {
                ((OrderHotkeyTarget)hotkeyHandler).applyOrderSelection(Contract2.CONDITIONAL, selection);
                if (!flowGuard) {
                    return;
                }
            }
            target = hotkeyHandler;
        }
        target.applySelection(Contract2.CONDITIONAL, selection);
    }
}
