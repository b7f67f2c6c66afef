package trader.qx;

import java.awt.Color;

import jclient.ClientContext;
import jclient.PageModel;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.basic.BrightnessUtil;
import jtable.layout.TableLayoutMode;

/**
 * The page model of a quote matrix page: its rows are laid out by the page's layout, and it
 * knows the page that shows it.
 */
public class QuoteMatrixPageModel extends PageModel {

	private final QuoteMatrixPage quotePage;

	public QuoteMatrixPageModel(final QuoteMatrixPage quotePage, final Layout layout) {
		super(layout, TableLayoutMode.DEFAULT, true);
		this.quotePage = quotePage;
		setComponent(quotePage);
	}

	/** The quote matrix page that shows this model. */
	public QuoteMatrixPage getQuotePage() {
		return quotePage;
	}

	@Override
	protected boolean isQuoteMatrix() {
		return true;
	}

	/** The colour of a cell: as it is while the page is active, brightened while it is not. */
	@Override
	public Color adjust(final Color color) {
		return isActive() ? color : BrightnessUtil.brighten(color);
	}

	@Override
	public Layout getLayout() {
		return getPageLayout();
	}

	@Override
	public Column getRowColumn(final int col, final int row, final ClientContext clientContext) {
		return getPageLayout() == null ? null : getPageLayout().getColumn(col, row);
	}
}
