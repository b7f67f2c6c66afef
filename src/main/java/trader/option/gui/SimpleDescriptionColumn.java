package trader.option.gui;

import feature.font.FontType;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.Icon;

import jclient.ColorUtil;
import jclient.MarketDataContract;
import jclient.RowData;

import jcolumn.Column;
import jcolumn.ColorCode;
import jcolumn.DescriptionColumn;

import jfix.Instrument;
import jfix.InstrumentDetails;

import ji18n.Language;

import jtable.basic.BasicTablePanel;
import jtable.basic.ClientTableModel;

import jutils.ErrorLog;
import jutils.IconKind;

import trader.common.ActionKeys;
import trader.common.ContractText;
import trader.common.data.table.LayoutTableBase;
import trader.option.data.OptionModel;
import trader.option.data.OptionRow;

/**
 * Description column of the Option Chain Table.<BR>
 * Chain rows are shown with an expand/collapse icon, option rows with the
 * description of their contract.
 */
@SuppressWarnings({ "rawtypes", "serial" })
public class SimpleDescriptionColumn extends DescriptionColumn {

	/** Icon for collapsed rows */
	private static final Icon closedIcon = ActionKeys.COLLAPSED.icon();

	/** Icon for expanded rows */
	private static final Icon openIcon = ActionKeys.EXPANDED.icon();

	public static int indentWidth = 10;

	/** Base Description Column */
	private final Column baseColumn;

	/**
	 * Gets the preferred width of the column.
	 *
	 * @return the preferred width
	 */
	@Override
	public int getPreferredWidth() {
		// With a base column, widths come from it so both stay in step; with a null base the
		// inherited widths apply.
		if (baseColumn == null)
			return super.getPreferredWidth();

		return baseColumn.getPreferredWidth();
	}

	/**
	 * Gets the min width of the column.
	 *
	 * @return the min width
	 */
	@Override
	public int getMinWidth() {
		if (baseColumn == null)
			return super.getMinWidth();

		return baseColumn.getMinWidth();
	}

	/**
	 * Is this column mandatory.
	 *
	 * @return true or false
	 */
	@Override
	public boolean isRequired() {
		return true;
	}

	/**
	 * Is this column collapsible.
	 *
	 * @return true or false
	 */
	protected boolean isCollapsible() {
		// Returns false here, so getRendererFor picks the sides renderers when sides are shown,
		// and prepareRenderer uses the aligned column's styling. Subclasses may override.
		return false;
	}

	/**
	 * Instantiates a new description column.
	 */
	public SimpleDescriptionColumn(Column baseColumn) {
		this.baseColumn = baseColumn;
	}

	/**
	 * Sets the width of the column.
	 *
	 * @param width
	 *            the new width
	 */
	@Override
	public void setWidth(int width) {
		// With no base column the new width is dropped.
		if (baseColumn == null)
			return;

		baseColumn.setWidth(width);
	}

	/**
	 * Gets the renderer for the column.
	 * For this type of column the table model will be casted into a
	 * <code>OptionModel</code>
	 *
	 * @param model
	 *            the model
	 * @return the renderer for
	 */
	@Override
	public OptionChainCellRenderer getRendererFor(ClientTableModel model) {
		// Just use the Option Chain Cell Renderer
		boolean isOpt = model instanceof OptionModel;
		boolean isWorkingOrder;

		// Call/put option models get borderless renderers, and all other models get bordered ones.
		// In both cases sides show only when the display settings enable them and the column is
		// not collapsible.
		if (isOpt){
			isOpt = ((OptionModel) model).isCallOrPut();
			if(isOpt){
				isWorkingOrder =  getContext().getSettings().getDisplay().showSides();

				if(!isWorkingOrder){
					return OptionChainCellRenderer.getNoSidesNoBorder();
				}

				if (!isCollapsible())
					return OptionChainCellRenderer.getSidesNoBorder();

				return OptionChainCellRenderer.getNoSidesNoBorder();
			}

		}

		// Reached for non-option models and for option models that are not call-or-put.
		isWorkingOrder =  getContext().getSettings().getDisplay().showSides();

		if(!isWorkingOrder){
			return OptionChainCellRenderer.getNoSidesWithBorder();
		}

		isOpt = isCollapsible();
		if (!isOpt)
			return OptionChainCellRenderer.getSidesWithBorder();

		return OptionChainCellRenderer.getNoSidesWithBorder();
	}

	/**
	 * Gets the tool tip text for cell pointed by <code>event</code>.
	 *
	 * @param model
	 *            the model
	 * @param obj
	 *            the obj
	 * @param event
	 *            the event
	 * @return the tool tip text
	 */
	@Override
	public String getToolTipText(ClientTableModel model, Object obj,
			MouseEvent event) {
		String tip = null;
		// Tooltips appear only on active chain rows. The renderer is prepared first so its tooltip
		// label holds the current text.
		boolean isCR = obj instanceof ChainCellRenderer;
		if (isCR && ((ChainCellRenderer) obj).isActive()) {
			OptionChainCellRenderer comp = getRendererFor(model);
			prepareRenderer(model, obj, comp, false, false);
			tip = comp.getToolTipAt(event);
		}
		return tip;
	}

	/**
	 * Prepares a cell renderer for a cell of the option chain table.<BR>
	 * The colors and the alignment come from this column, or from the column
	 * aligned with it in the layout of the model.<BR>
	 * The cell to prepare should be an <code>OptionChainCellRenderer</code>.
	 *
	 * @param model
	 *            the model, should be a OptionModel class
	 * @param value
	 *            the value, should be a ChainCellRenderer class
	 * @param comp
	 *            the comp, should be a OptionChainCellRenderer class
	 * @param hasFocus
	 *            the has focus
	 */
	@Override
	public void prepareRenderer(ClientTableModel model, Object value,
			Component comp, boolean isSelected, boolean hasFocus) {
		if (!(comp instanceof OptionChainCellRenderer))
			return;
		OptionChainCellRenderer cend = (OptionChainCellRenderer) comp;
		boolean isActive = false;
		boolean isDefault = false;
		// Defaults to this column's own colors and alignment; used as they are for non-option
		// models.
		Color buyBC = getBackgroundColor();
		Color sellBC = getForegroundColor();
		int topBC = getAlignment();
		ChainCellRenderer ccrs = null;

		if (model instanceof OptionModel) {
			OptionModel om = (OptionModel) model;
			isActive = om.isActive();
			// The layout named "Option Exercise Option Chain" and collapsible columns keep this
			// column's own styling.
			isDefault = ErrorLog.same(om.getLayout().getName(), "Option Exercise Option Chain");
			SimpleDescriptionColumn col = this;
			if (isDefault || col.isCollapsible()) {
				buyBC  = getBackgroundColor();
				sellBC = getForegroundColor();
				topBC  = getAlignment();
			}
			else {
				// Otherwise styling comes from the column aligned with this one in the layout,
				// falling back to this column's own values when there is none.
				Column alignCol = om.getLayout().alignedColumn(this);
				if (alignCol != null) {
					buyBC  = alignCol.getBackgroundColor();
					sellBC = alignCol.getForegroundColor();
					topBC  = alignCol.getAlignment();
				}
				else {
					buyBC  = getBackgroundColor();
					sellBC = getForegroundColor();
					topBC  = getAlignment();
				}
			}

		}

		// Set colors
		ColorUtil.setForeground(cend, sellBC);
		// An active model overrides the background with the active color and forces alignment 0.
		ColorUtil.setBackground(cend, isActive ? IconKind.ACTIVE_COLOR : buyBC);

		// Set alignments
		int alignment = isActive ? 0 : topBC;
		cend.setCellAlignment(alignment);

		// Clear Icons
		OptionChainCellRenderer.tooltipLabelOf(cend).setToolTipText(null);
		OptionChainCellRenderer.tooltipLabelOf(cend).setIcon(null);

		// Trading Table Cell Renderer
		if (value instanceof ChainCellRenderer) {
			ccrs = (ChainCellRenderer) value;
			// Font falls back to GLOBAL unless the chain's table is a LayoutTableBase.
			FontType fontType = FontType.GLOBAL;
			boolean condition = ccrs.getChainModel().getTable()
							instanceof LayoutTableBase;
			if (condition)
				fontType = ((LayoutTableBase) ccrs.getChainModel().getTable()).getFontType();

				OptionChainCellRenderer.valueLabelOf(cend).setText(
								(String) getDisplayValue(ccrs));
				// The expand/collapse icon is shown only when the model is not active.
				if (!isActive)
					OptionChainCellRenderer.valueLabelOf(cend)
									.setIcon(ccrs.isExpanded() ? openIcon : closedIcon);
				OptionChainCellRenderer.valueLabelOf(cend).setFont(
								fontType.font().deriveFont(Font.BOLD));
				OptionChainCellRenderer.westPanelOf(cend).setBackground(buyBC);
				OptionChainCellRenderer.eastPanelOf(cend).setBackground(buyBC);
				MarketDataContract opt = ccrs.getChainContract();
				// Active chain rows get the classifier icon and a tooltip built from symbol and
				// classifier; the chain contract must be non-null here.
				if (ccrs.isActive()) {
					OptionChainCellRenderer.tooltipLabelOf(cend)
							.setIcon(ActionKeys.CLASSIFIER.icon());
					OptionChainCellRenderer.tooltipLabelOf(cend).setToolTipText(
									Language.format("OptionClassifierToolTip",
													opt.getSymbol(), opt.getClassifier()));
				}
				return;
			}
		else if (value instanceof OptionRow) {
		// Trader Cell Renderer
		OptionRow row = (OptionRow) value;
		FontType fontType = FontType.GLOBAL;
		if (row.getChainModel().getTable() instanceof LayoutTableBase)
			fontType = ((LayoutTableBase) row.getChainModel().getTable()).getFontType();
		OptionChainCellRenderer.valueLabelOf(cend).setText(
						(String) getDisplayValue((RowData) row));
		OptionChainCellRenderer.valueLabelOf(cend).setIcon(null);
		OptionChainCellRenderer.valueLabelOf(cend).setFont(
				fontType.font().deriveFont(Font.PLAIN));
		ColorCode.applyColor(OptionChainCellRenderer.westPanelOf(cend),
				row.getContract(), colorStyle((Object) row));
		ColorCode.applyColor(OptionChainCellRenderer.eastPanelOf(cend),
				row.getCounterpart().getContract(), colorStyle((Object) row));
		return;
		}
		else {
		// Empty Cell
		OptionChainCellRenderer.valueLabelOf(cend).setText(null);
		OptionChainCellRenderer.valueLabelOf(cend).setIcon(null);
		OptionChainCellRenderer.valueLabelOf(cend).setFont(
						FontType.GLOBAL.font().deriveFont(Font.PLAIN));
		OptionChainCellRenderer.westPanelOf(cend).setBackground(buyBC);
		OptionChainCellRenderer.eastPanelOf(cend).setBackground(buyBC);
		}
	}

	/**
	 * Gets the value to display for the column of the global corresponding to
	 * the cell described within <code>rd</code>.
	 *
	 * @param rd
	 *            the row
	 * @return the display value
	 */
	@Override
	public Object getDisplayValue(RowData rd) {
		// First get MarketDataContract
		MarketDataContract opt;
		// Chain cells are described by their chain contract, other rows by their own contract; a
		// null contract yields a null display value.
		if (rd instanceof ChainCellRenderer) {
			ChainCellRenderer ccr = (ChainCellRenderer) rd;
			opt = ccr.getChainContract();
		} else {
			opt = rd.getContract();
		}
		if (opt == null)
			return null;
		// Non-option contracts use the inherited description.
		return opt.isOption() ? buildLabel(opt, rd) : super.getDisplayValue(rd);
	}

	/**
	 * Builds the description label of a contract.
	 *
	 * @param opt
	 *            the contract.
	 * @param rd
	 *            the row.
	 * @return the string describing the contract.
	 */
	protected String buildLabel(MarketDataContract opt, RowData rd) {
		StringBuffer label = new StringBuffer();
		boolean isChainCell = rd instanceof ChainCellRenderer;
		// Chain cells show both expiry and description, and option rows take both flags from the
		// row. Other rows show neither, so they take the plain description path.
		boolean showDesc = isChainCell;
		boolean showExp = isChainCell;
		boolean isCombo = rd instanceof OptionRow;
		if (isCombo) {
			OptionRow row = (OptionRow) rd;
			showExp = row.showExpiry();
			showDesc = row.showDescription();
		}
		// Plain description followed by the contract details
		if (!showExp || !showDesc) {
			label.append(InstrumentDetails.describe((Instrument) opt));
			label.append(' ');
			appendDetails(label, rd, opt);
			return label.toString();
		}
		if (isChainCell) {
			// Chain cells end with the exchange when it is non-empty; no contract details are
			// added.
			if (((ChainCellRenderer) rd).getChainModel().showsExpiry()) {
				label.append(InstrumentDetails.format(opt, 96));
			} else {
				label.append(InstrumentDetails.describe((Instrument) opt));
			}

			String sup = opt.getExchange();
			if (ErrorLog.isNotEmpty(sup))
				label.append(" ").append(sup);
			return label.toString();
		}

		// Reached only by option rows with both flags set: the label is a leading space plus the
		// details, with no description.
		label.append(' ');
		appendDetails(label, rd, opt);
		return label.toString();
	}

	/**
	 * Appends details to description of contract.
	 *
	 * @param out
	 *            the Buffer
	 * @param rd
	 *            the row
	 * @param ct
	 *            the contract
	 */
	private void appendDetails(StringBuffer out, RowData rd, MarketDataContract ct) {
		out.append(ContractText.format(ct));
		// Suffix and exchange are added only for option rows.
		if (!(rd instanceof OptionRow))
			return;
		OptionRow row = (OptionRow) rd;
		if (row.showSuffix())
			out.append(' ').append(ct.getSuffix());

		// Append contract exchange only if show option exchange is
		// activated
		String exch = ct.getExchange();
		// The exchange is appended only when the row hides expiry, shows exchanges, and exch is
		// non-empty.
		if (row.showExpiry()
				|| !row.showExchange() || !ErrorLog.isNotEmpty(exch) )
		{
			return;
		} else {
			out.append(" ").append(exch);
		}

	}

	/**
	 * If the parameter <code>value</code> isn't a <code>ChainCellRenderer</code>,
	 * use the default implementation. otherwise toggle expansion.
	 *
	 * @param model
	 *            the model
	 * @param value
	 *            the value
	 * @param event
	 */
	@Override
	public void toggleSelection(ClientTableModel model, Object value,
			MouseEvent event) {
		if (!(value instanceof ChainCellRenderer)) {
			super.toggleSelection(model, value, event);
		} else {
			ChainCellRenderer ccr = (ChainCellRenderer) value;
			// Clicking a chain row flips its expansion instead of changing the selection.
			ccr.setExpanded(!ccr.isExpanded());
		}
	}

	/**
	 * Executes mouse released event.
	 *
	 * @param model
	 *            the model
	 * @param value
	 *            the value
	 * @param event
	 */
	@Override
	public void onMouseReleased(ClientTableModel model, Object value,
			MouseEvent event) {
		// Release events on chain rows never reach the inherited handler.
		if (value instanceof ChainCellRenderer)
			return;
		super.onMouseReleased(model, value, event);
	}

	/**
	 * Sorts the table when clicking on a column
	 *
	 * @param panel
	 *            the table
	 * @param e
	 *            the event
	 */
	@Override
	public void onHeaderClick(BasicTablePanel panel, MouseEvent e) {
		((OptionChainTable) panel).onSort();
	}
}
