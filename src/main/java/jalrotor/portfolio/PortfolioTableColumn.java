package jalrotor.portfolio;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import belvalio.IPriceFormatter;

import ji18n.Language;

import jclient.AppContext;
import jclient.MarketDataContract;

import jtable.basic.BasicTablePanel;
import jtable.basic.ClientTableModel;
import jtable.basic.IColumn;
import jtable.basic.TextRenderer;

import trader.cm.AccountManager;
import trader.common.tag.ActionTag;

/**
 * A column of the portfolio table. Each cell of a row is filled by renderCell, that of a row
 * summing several accounts by fillSummaryCell and that of an account's row under it by
 * renderChildCell. The helpers set the text, alignment (a SwingConstants value) and colour of the
 * cell: losses show in red where the column colours by sign.
 */
public abstract class PortfolioTableColumn implements IColumn<Object, Object>
{
	/** The renderer of the price columns: right aligned. */
	protected static final TableCellRenderer priceRenderer = new TextRenderer(SwingConstants.RIGHT);

	private static final Color LOSS_COLOR = new Color(0xD0, 0x20, 0x20);

	private final String m_title;
	private final String m_toolTip;
	private final int m_id;
	private final int m_width;
	private boolean m_shown = true;
	private boolean m_shownByDefault = true;

	/** @param titleKey and tipKey are language keys */
	protected PortfolioTableColumn(String titleKey, String tipKey, int id, int width)
	{
		m_title = Language.translate(titleKey);
		m_toolTip = Language.translate(tipKey);
		m_id = id;
		m_width = width;
	}

	protected PortfolioTableColumn(ActionTag title, ActionTag toolTip, int id, int width)
	{
		m_title = title.getText();
		m_toolTip = toolTip.getText();
		m_id = id;
		m_width = width;
	}

	protected static AppContext getApplication()
	{
		return AppContext.getInstance();
	}

	public int getId()
	{
		return m_id;
	}

	public int getColumnWidth()
	{
		return m_width;
	}

	/** The width of a column that cannot be resized; 0 for the others. */
	public int getFixedWidth()
	{
		return 0;
	}

	public boolean isShownByDefault()
	{
		return m_shownByDefault;
	}

	protected void setShownByDefault(boolean shown)
	{
		m_shownByDefault = shown;
		m_shown = shown;
	}

	/** A required column cannot be hidden. */
	public boolean isRequired()
	{
		return false;
	}

	@Override
	public boolean shown()
	{
		return m_shown;
	}

	@Override
	public void setShown(boolean shown)
	{
		m_shown = shown || isRequired();
	}

	@Override
	public String getHeaderText()
	{
		return m_title;
	}

	@Override
	public Object valueOf(Object row)
	{
		return row;
	}

	protected static PortfolioRow getRow(Object row)
	{
		return (PortfolioRow) row;
	}

	public TableCellRenderer getRenderer(ClientTableModel model)
	{
		return TextRenderer.DEFAULT;
	}

	// ---------------------------------------------------------------- filling cells

	/** Fills a cell of the row by the kind of the row. */
	public void render(ClientTableModel model, Object row, Component c, boolean isSelected, boolean hasFocus)
	{
		PortfolioRow r = getRow(row);
		if (r.hasChildren())
			fillSummaryCell(model, row, c, isSelected, hasFocus);
		else if (!r.getEntries().isEmpty())
			renderChildCell(model, row, c, isSelected, hasFocus);
		else
			renderCell(model, row, c, isSelected, hasFocus);
	}

	protected void renderCell(ClientTableModel model, Object row, Component c, boolean isSelected, boolean hasFocus)
	{
		fillCell(model, row, c, isSelected, hasFocus);
	}

	protected void renderChildCell(ClientTableModel model, Object row, Component c, boolean isSelected, boolean hasFocus)
	{
		renderCell(model, row, c, isSelected, hasFocus);
	}

	/** Columns that fill the cells of a row through renderCell leave this blank. */
	protected void fillCell(ClientTableModel model, Object row, Component c, boolean isSelected, boolean hasFocus)
	{
		setText(SwingConstants.LEFT, "", c);
	}

	/** Summary cells are blank unless the column shows a summary value. */
	protected void fillSummaryCell(ClientTableModel model, Object row, Component c, boolean isSelected, boolean hasFocus)
	{
		setText(SwingConstants.LEFT, "", c);
	}

	protected void setText(int alignment, String text, Component c)
	{
		if (c instanceof JLabel)
		{
			((JLabel) c).setHorizontalAlignment(alignment);
			((JLabel) c).setText(text == null ? "" : text);
		}
	}

	protected void setCellText(int alignment, String text, Component c)
	{
		setText(alignment, text, c);
	}

	/** Sets the text, in the loss colour when negative. */
	protected void setCellText(int alignment, String text, boolean negative, Component c)
	{
		setText(alignment, text, c);
		if (negative)
			c.setForeground(LOSS_COLOR);
	}

	protected boolean isSignColored(double value, String currencyCode)
	{
		return true;
	}

	protected void setPrice(Object row, double price, Component c, boolean asAverage, RoundingMode rounding)
	{
		setPriceWithOptions(row, price, c, asAverage, false, rounding, false);
	}

	/**
	 * Shows the price of the row's contract, right aligned; an average price in plain decimals,
	 * others as the contract's formatter shows them.
	 */
	protected void setPriceWithOptions(Object row, double price, Component c, boolean asAverage, boolean signed,
			RoundingMode rounding, boolean allowUnset)
	{
		PortfolioRow r = getRow(row);
		String text = formatPrice(r.getContract(), price, asAverage, rounding);
		setCellText(SwingConstants.RIGHT, text, isSignColored(price, r.getCurrency()) && price < 0, c);
	}

	private static boolean isUnset(double value)
	{
		return Double.isNaN(value) || Double.isInfinite(value) || value == Double.MAX_VALUE;
	}

	private static String formatPrice(MarketDataContract contract, double price, boolean asAverage, RoundingMode rounding)
	{
		if (isUnset(price))
			return "";
		BigDecimal value = new BigDecimal(price);
		if (asAverage)
			return value.setScale(4, rounding).stripTrailingZeros().toPlainString();
		IPriceFormatter formatter = contract == null ? IPriceFormatter.DEFAULT : contract.getPriceFormatter();
		return formatter.formatPrice(value.setScale(8, rounding).doubleValue(), contract == null ? null : contract.getPriceRule());
	}

	// ---------------------------------------------------------------- tool tips

	protected String getCellToolTip(ClientTableModel model, Object row, MouseEvent e)
	{
		return m_toolTip;
	}

	protected String getSummaryToolTip(ClientTableModel model, Object row, MouseEvent e)
	{
		return getCellToolTip(model, row, e);
	}

	/** The tool tip of the cell, by the kind of the row. */
	public String toolTip(ClientTableModel model, Object row, MouseEvent e)
	{
		return getRow(row).hasChildren() ? getSummaryToolTip(model, row, e) : getCellToolTip(model, row, e);
	}

	/** The price and its currency: "12.50 USD". */
	protected String formatPriceTip(double price, String currency)
	{
		if (isUnset(price))
			return null;
		String text = new BigDecimal(price).setScale(4, RoundingMode.HALF_EVEN).stripTrailingZeros().toPlainString();
		return currency == null ? text : text + " " + currency;
	}

	protected String formatConvertedPrice(PortfolioRow row, double price, String currency, boolean signed, boolean asAverage,
			RoundingMode rounding)
	{
		return formatConvertedPriceWithOptions(row, price, currency, signed, asAverage, rounding, false);
	}

	/**
	 * The price in another currency (the base currency when none is given); null when the row is in
	 * that currency already or its rate is not known.
	 */
	protected String formatConvertedPriceWithOptions(PortfolioRow row, double price, String currency, boolean signed,
			boolean asAverage, RoundingMode rounding, boolean allowUnset)
	{
		if (isUnset(price) || !AppContext.isInitialized())
			return null;
		AccountManager accounts = getApplication().getAccountManager();
		String target = currency != null ? currency : accounts.getBaseCurrency();
		if (target == null || target.equals(row.getCurrency()))
			return null;
		double rate = accounts.getExchangeRate(row.getCurrency());
		double targetRate = target.equals(accounts.getBaseCurrency()) ? 1 : accounts.getExchangeRate(target);
		if (isUnset(rate) || isUnset(targetRate) || targetRate == 0)
			return null;
		return new BigDecimal(price * rate / targetRate).setScale(4, rounding).stripTrailingZeros().toPlainString() + " " + target;
	}

	/** A profit or loss tool tip: the value, marked as a loss when negative. */
	protected String formatToolTip(String value, boolean negative)
	{
		if (value == null || value.isEmpty())
			return m_toolTip;
		return negative ? m_toolTip + ": " + value + " (loss)" : m_toolTip + ": " + value;
	}

	// ---------------------------------------------------------------- clicks

	/** Expands or collapses the accounts of a summing row. */
	protected void toggleExpanded(ClientTableModel model, Object row)
	{
		PortfolioRow r = getRow(row);
		if (!r.hasChildren())
			return;
		r.setExpanded(!r.isExpanded());
		if (model instanceof PortfolioTableModel)
			((PortfolioTableModel) model).refreshRows();
		else
			model.fireTableDataChanged();
	}

	public void onClick(BasicTablePanel panel, boolean modifierDown, Object row, MouseEvent e)
	{
	}

	public boolean isClickable(Object row)
	{
		return false;
	}

	public boolean isClickableAt(Object row, MouseEvent e)
	{
		return isClickable(row);
	}

	@Override
	public String toString()
	{
		return m_title;
	}
}
