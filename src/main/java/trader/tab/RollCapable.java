package trader.tab;

import java.awt.Color;

import javax.swing.JComponent;

import jclient.ClientContext;
import jclient.PageModel;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.layout.TableLayoutMode;

import pelbetec.selection.Context;

/**
 * What a tab's view offers to the tools that work on it: the selection context it works in and
 * the client contexts it shows; destroy lets go of the view.
 */
public class RollCapable extends PageModel {
	private final Context m_context;
	private JComponent m_view;

	/**
	 * @param context the selection context, or null when a subclass works it out
	 * @param view the component that shows the page
	 */
	public RollCapable(Context context, JComponent view) {
		super(new Layout(), TableLayoutMode.DEFAULT, false);
		m_context = context;
		m_view = view;
	}

	public Context getContext() {
		return m_context;
	}

	/** The client contexts the page shows; none unless a subclass says so. */
	public ClientContext[] getClientContexts() {
		return new ClientContext[0];
	}

	/** The page's colours are shown as they are. */
	@Override
	public Color adjust(Color color) {
		return color;
	}

	@Override
	public Layout getLayout() {
		return getPageLayout();
	}

	/** The column of the page's layout at the cell; none while the layout has none. */
	@Override
	public Column getRowColumn(int col, int row, ClientContext clientContext) {
		return getPageLayout() == null ? null : getPageLayout().getColumn(col, row);
	}

	@Override
	public void destroy() {
		super.destroy();
		m_view = null;
	}
}
