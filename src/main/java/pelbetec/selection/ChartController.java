package pelbetec.selection;

import javax.swing.JTable;

import obtator.trader.common.DerivativeManagerHolder;

import trader.common.hotkey.HotkeyHandler;

/**
 * The selection of one table of a window.
 */
public class ChartController extends SelectionProvider implements DerivativeManagerHolder
{
    public ChartController(HotkeyHandler handler, Context context, JTable table)
    {
        super(handler, context, table);
        addTable(table);
    }
}
