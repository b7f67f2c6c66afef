package com.ib.nia.omed.view.volcurve;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import com.ib.nia.omed.OmedContext;
import com.ib.nia.omed.model.CurveDataset;

/**
 * The entries of one curve in a view's popup menu, under the curve's name: the curve is
 * highlighted while they are open, and one opens its contract.
 */
class CurveItemMenu extends JMenu {
	private static final long serialVersionUID = 1L;

	CurveItemMenu(final CurveDataset item) {
		super(item.getSource().getName());
		JMenuItem open = new JMenuItem(OmedContext.getInstance().getMessages().getMenuText("Show_contract"));
		open.addActionListener(new ContractActionListener(this, item));
		add(open);
		addMenuListener(new MenuListener() {
			@Override
			public void menuSelected(MenuEvent e) {
				item.setHighlighted(true);
			}

			@Override
			public void menuDeselected(MenuEvent e) {
				item.setHighlighted(false);
			}

			@Override
			public void menuCanceled(MenuEvent e) {
				item.setHighlighted(false);
			}
		});
	}
}
