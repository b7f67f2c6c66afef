package pelbetec.selection;

import javax.swing.JTable;

import obtator.trader.common.DerivativeManagerHolder;

import trader.common.hotkey.HotkeyHandler;

/**
 * The selection of one table of a window.
 */
public class DerivativeTableSelection extends SelectionProvider implements DerivativeManagerHolder
{
    public DerivativeTableSelection(HotkeyHandler handler, Context context, JTable table)
    {
        super(handler, context, table);
        addTable(table);
    }
}
