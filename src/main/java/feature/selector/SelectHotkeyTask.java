/*
 * Selects the default selection hotkeys through the shared context's hotkey manager, passing true
 * as the second argument.
 */
package feature.selector;

import pelbetec.selection.SelectionHotkeys;

final class SelectHotkeyTask implements Runnable {
    @Override
    public void run() {
        SelectorPanelBase.getContext().getUi().getHotkeyManager().select(SelectionHotkeys.DEFAULT_SELECTION, true);
    }
}
