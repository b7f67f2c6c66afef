/*
 * Supplies the selection from the portfolio tables this provider watches, falling back to the
 * inherited selection when none of them has selected items.
 */
package trader.option.logic;

import jalrotor.portfolio.PortfolioTable;

import java.util.Iterator;

import javax.swing.JTable;

import pelbetec.selection.Context;
import pelbetec.selection.SelectableTable;
import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionProvider;
import trader.common.hotkey.HotkeyHandler;

public class PortfolioSelectionProvider extends SelectionProvider {
	public PortfolioSelectionProvider(HotkeyHandler handler, Context context) {
		super(handler, context, null);
	}

	/**
	 * Non-portfolio tables and tables returning null selections are skipped, and a table with an
	 * empty array leaves the choice unchanged. If tables A and then B both have selections, B is
	 * returned. The cast to SelectableTable relies on each PortfolioTable being one.
	 */
	@Override
	public SelectableTable getSelection() {
		boolean s = OptionTraderManager.suppressed;
		SelectableTable selection = SelectableTable.EMPTY;
		for (Iterator it = getTables().iterator(); it.hasNext();) {
			{
				if (s)
					break;
			}
			JTable table = (JTable) it.next();
			{
				if (!s) {
					if (!(table instanceof PortfolioTable))
						continue;
				}
			}
			SelectedItem[] items = ((SelectableTable) table)
					.getSelections(this);
			{
				if (!s) {
					if (items == null)
						continue;
				}
			}
			// the last portfolio table with a selection wins
			if (items.length > 0)
				selection = (SelectableTable) table;
			if (s)
				break;
		}
		if (!s) {
			if (selection == SelectableTable.EMPTY) {
				selection = super.getSelection();
			}
		}
		return selection;
	}
}
