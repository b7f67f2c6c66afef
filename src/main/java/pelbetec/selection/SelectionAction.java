package pelbetec.selection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Something done with one selected item, through the hotkey handler of its window.
 */
public interface SelectionAction
{
    void apply(HotkeyHandler handler, SelectedItem selection);
}
