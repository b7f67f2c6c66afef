package trader.common.quote;

import feature.font.FontType;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JPopupMenu;

import jclient.AppContext;

import belvalio.IContentProvider;

import trader.action.ActionHandler;
import trader.common.OrderList;
import trader.common.data.table.TablePeer;
import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.TraderConfig;

/**
 * The quote table of a trading page as the page specializes it: the font of its rows, the number
 * of rows that it shows at first, the order lists that it takes and the actions of its context
 * menu, which a popup click on the table shows. Its rows are at first the quotes of its peer;
 * a page may give it its own quote model.
 */
public abstract class QuoteTableBase extends QuoteTable {
	private static final long serialVersionUID = 1L;

	protected QuoteTableBase(AppContext context, IContentProvider content, TraderConfig config, TablePeer peer,
			HotkeyHandler handler) {
		super(new QuoteModel(peer));
		Font font = getTableFontType().font();
		if (font != null) {
			setFont(font);
		}
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				showActions(e);
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				showActions(e);
			}
		});
	}

	/** The font type of the rows. */
	protected abstract FontType getTableFontType();

	/** The number of rows that the table shows without scrolling. */
	protected abstract int getDefaultSize();

	/** Shows the rows again for the changed orders of the list, unless the table ignores it. */
	public void updateOrders(OrderList orders) {
		if (isIgnored(orders)) {
			return;
		}
		repaint();
	}

	/** Whether the table leaves the list aside: a missing list is. */
	protected boolean isIgnored(OrderList orders) {
		return orders == null;
	}

	/**
	 * The actions of the context menu. The table has none of its own; a page adds its actions, and
	 * those on data other than the rows when asked to include them.
	 */
	public Collection<ActionHandler> getActions(boolean includeOtherData) {
		return new ArrayList<ActionHandler>();
	}

	@Override
	public Dimension getPreferredScrollableViewportSize() {
		Dimension size = super.getPreferredScrollableViewportSize();
		return new Dimension(size.width, getDefaultSize() * getRowHeight());
	}

	private void showActions(MouseEvent e) {
		if (!e.isPopupTrigger()) {
			return;
		}
		Collection<ActionHandler> actions = getActions(false);
		if (actions.isEmpty()) {
			return;
		}
		JPopupMenu menu = new JPopupMenu();
		for (ActionHandler action : actions) {
			menu.add(action.createMenuItem(false));
		}
		menu.show(e.getComponent(), e.getX(), e.getY());
	}
}
