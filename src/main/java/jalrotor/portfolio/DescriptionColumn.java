/*
 * Portfolio column that renders a row's description with a shared styled renderer. Parent rows may
 * show an account name; other rows show a currency-pair label, full styled contract fields or the
 * bare symbol. Text is fitted to the column and decorator widths before decorations are drawn, and
 * a tooltip supplies the full text when the cell is shortened. Clicks go to a lazily created
 * CellClickHandler.
 */
package jalrotor.portfolio;

import jalrotor.PortfolioModel;
import jalrotor.def.AccountSpec;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.table.TableCellRenderer;

import jclient.AppContext;
import jclient.MarketDataContract;

import jcolumn.ColumnDecorator;
import jcolumn.ContractFieldStyler;
import jcolumn.Layout;
import jcolumn.MultiTextRenderer;
import jcolumn.style.DecorationStyle;
import jcolumn.style.StyleDecoratedRenderer;
import jcolumn.style.StyleSpan;

import jtable.basic.BasicTablePanel;
import jtable.basic.ClientTableModel;
import jtable.basic.ComboClickableColumn;

import veldaren.table.CellClickHandler;

import jutils.ErrorLog;

/**
 * Displays description of a row data.<br>
 * Short or long contract descriptions, or the account name for parent rows.
 *
 */
class DescriptionColumn extends PortfolioTableColumn implements ComboClickableColumn {

	/**
	 * Shared by every instance; buildText and getCellToolTip cast the result of getRenderer to
	 * this type, so overrides must return one.
	 */
	private static final StyleDecoratedRenderer styleRenderer = new StyleDecoratedRenderer();

	/**
	 * Transient and created lazily, so it stays null until getClickHandler first runs.
	 */
	private transient CellClickHandler clickHandler;
	
	private static boolean isFullMode() {
		return getApplication().getSettings().isFullDescription();
	}
	
	DescriptionColumn() {
		super("Contract_Description", "P_Contract_Description_Tip", 1, 70);
	}

	CellClickHandler getClickHandler()
	{
		CellClickHandler handler = clickHandler;
		if (PortfolioRow.debugMode == 0)
		{
			if (handler == null)
				clickHandler = new CellClickHandler();
			handler = clickHandler;
		}
		return handler;
	}

	@Override
	protected void fillCell(ClientTableModel model, Object r, Component c, boolean isSelected, boolean cellHasFocus) {
		// r and c are cast directly, so rows must be PortfolioRow and the component a
		// MultiTextRenderer; decorations are drawn after the text is set.
		String displayedText = buildText(model, c, r);
		setText(2, displayedText, c);
		PortfolioRow row = (PortfolioRow) r;
		MultiTextRenderer renderer = (MultiTextRenderer)c;
		ColumnDecorator.renderAll(Layout.DESCRIPTION, row, renderer);
	}

	@Override
	protected void fillSummaryCell(ClientTableModel model, Object r, Component c, boolean isSelected, boolean cellHasFocus) {
		PortfolioRow row = getRow(r);
		// Summary rows use the summary description, with no styling or decorations.
		String description = row.getSummary().getDescription();
		setText(2, description, c);
	}

	private String buildText(ClientTableModel model, Component c, Object r)
	{
		PortfolioRow row = getRow(r);
		StyleDecoratedRenderer renderer = (StyleDecoratedRenderer)getRenderer(model);
		StyleSpan[] spans = getStyleSpans(model, row);
		MultiTextRenderer m = (MultiTextRenderer)c;
		// The text is cut to both the column width and the maximum width ColumnDecorator measures
		// for this row.
		int maxWidth = ColumnDecorator.measureWidth(row, m);
		return renderer.getStringValue(getColumnWidth(), spans, maxWidth);
	}

	/**
	 * Parent rows show the account name unless a single account is selected;
	 * other rows show a short or full contract description.
	 */
	private StyleSpan[] getStyleSpans(ClientTableModel model, PortfolioRow row)
	{
		int mode = PortfolioRow.debugMode;
		boolean root = model instanceof PortfolioModel;
		OBJ_IS_PARENT: {
			if (mode == 0)
			{
				if (!root)
					break OBJ_IS_PARENT;
				// With debugMode zero, root becomes true, once inverted below, only when the row's
				// drill-down state gives a non-empty string, that is, any state but NONE.
				root = ErrorLog.isEmpty(((PortfolioModel) model).getDrillDownState(row).getString());
			}
			if (mode == 0)
				root = !root;
			AccountSpec accountling;
			ACCOUNT: {
				boolean single = root;
				if (mode == 0)
				{
					if (!root)
						break OBJ_IS_PARENT;
					accountling = new AccountSpec(AppContext.getInstance().getCurrentAccount());
					if (mode != 0)
						break ACCOUNT;
					single = accountling.isSingleAccount();
				}
				if (single)
					break OBJ_IS_PARENT;
				accountling = row.getDetails().getAccountSpec();
			}
			// The account name comes from the row's own account spec; a null id drops through to
			// the contract description.
			if (accountling.getId() != null) {
				return new StyleSpan[]{
					new StyleSpan(AccountSpec.displayName(row.getDetails().getAccountSpec().getId()), DecorationStyle.NORMAL)
				};
			}
		}
		// Currency pairs show the symbol, a dot and the currency; e.g. symbol EUR with currency
		// USD gives EUR.USD.
		boolean hasPosition = row.isCurrencyPair();
		if (mode == 0)
		{
			if (hasPosition)
			{
				String number = row.getSymbol();
				String contract = row.getCurrency();
				String name = number + '.' + contract;
				return new StyleSpan[]{
					new StyleSpan(name, DecorationStyle.NORMAL)
				};
			}
			// hasPosition is reused for the short-description check, and contracts that have a
			// short description keep the bare symbol even in full mode.
			hasPosition = MarketDataContract.hasShortDescription(row.getContract());
		}
		if (mode == 0 && !hasPosition)
		{
			boolean isFullMode = isFullMode();
			// Full mode builds styled spans from the contract's fields through
			// ContractFieldStyler.
			if (isFullMode)
			{
				ContractFieldStyler provider = new ContractFieldStyler(row.getContract());
				return provider.toSpans();
			}
		}
		String desc = row.getSymbol();
		return new StyleSpan[]{
			new StyleSpan(desc, DecorationStyle.NORMAL)
		};
	}
	
	@Override
	protected String getCellToolTip(ClientTableModel model, Object r, MouseEvent e) {
		StyleDecoratedRenderer renderer = (StyleDecoratedRenderer)getRenderer(model);
		// A tooltip that the renderer has for the mouse position takes precedence.
		String tip = renderer.getTooltip(e);
		if (PortfolioRow.debugMode == 0 && tip == null) {
			PortfolioRow row = getRow(r);
			StyleSpan[] spans = getStyleSpans(model, row);
			String fullText = renderer.getStringValue(spans);
			int maxWidth = ColumnDecorator.measureWidth(row, renderer);
			String displayed = renderer.getStringValue(getColumnWidth(), spans, maxWidth);
			// The full text is returned only when the displayed text differs from it and does not
			// end in an ellipsis; otherwise the tooltip is null.
			tip = ErrorLog.areEqual(fullText, displayed) ? null : (!displayed.endsWith("...") ? fullText : null);
		}
		return tip;
	}

	@Override
	public boolean isRequired() {
		return true;
	}

	@Override
	public TableCellRenderer getRenderer(ClientTableModel model) {
		return styleRenderer;
	}
	
	@Override
	public void onClick(BasicTablePanel panel, boolean modifierDown, Object r, MouseEvent e) {
		// All click queries go through the same lazily created handler.
		getClickHandler().onClick(panel, modifierDown, r, e);
	}

	@Override
	public boolean isClickable(Object r) {
		return getClickHandler().isClickable(r);
	}

	@Override
	public boolean isClickableAt(Object r, MouseEvent e){
		return getClickHandler().isClickableAt(r, e);
	}
}
