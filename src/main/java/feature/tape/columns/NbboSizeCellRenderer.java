/*
 * Renders one table cell as a row showing bid size, a centered price label and ask size. Two
 * SizeColumnRenderer delegates draw the sizes into a four-column GridCellLayout on this panel.
 * setColumn must run before the first render, because each render reads the column's size widths.
 * Every getTableCellRendererComponent call clears the panel, takes the components from both
 * delegates, re-adds them with the label between, and redefines the column widths from the
 * measured sizes. The label, the tick-dot decorators and the renderer provider reach back into
 * this panel through the static accessors.
 */
package feature.tape.columns;

import com.ib.chart.timesales.columns.MarketTickColumn;
import com.ib.chart.timesales.columns.MarketTickColumn.SizeColumnRenderer;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jclient.Client;

import jcolumn.MaxColumnWidthPriceTextRenderer;

import cybezo.settings.TimeSalesColors;

import jtable.basic.CellRendererProvider;

import veldaren.layout.GridCellConstraints;
import veldaren.layout.GridCellLayout;

import qmor.tickdot.TickDotDecorator;
import qmor.tickdot.TickDotLocation;

@SuppressWarnings("serial")
public class NbboSizeCellRenderer extends JPanel implements TableCellRenderer {
	/**
	 * Pixel spacing used as the delegates' tick-dot spacing and as the gap before columns 1 to 3.
	 */
	private static final int GAP = 2;
	private final SizeColumnRenderer bidSizeRenderer = new SizeColumnRenderer();
	private final SizeColumnRenderer askSizeRenderer = new SizeColumnRenderer();
	private final TickDotDecorator leftTickDot = new LeftTickDot( this, TickDotLocation.LEFT);
	private final TickDotDecorator rightTickDot = new RightTickDot( this, TickDotLocation.RIGHT);
	private final GridCellLayout layout;
	private final NonEmptyLabel priceLabel;
	/**
	 * Set by setColumn and null until then, yet rendering dereferences it.
	 */
	private NBBOPriceColumn column;
	private final CellRendererProvider nbboRenderer = new NbboCellRendererProvider( this);
	private final boolean isBidSide;



	public CellRendererProvider getCellRenderer() {
		return nbboRenderer;
	}

	public MaxColumnWidthPriceTextRenderer getAskRenderer() {
		return askSizeRenderer;
	}

	public MaxColumnWidthPriceTextRenderer getBidRenderer() {
		return bidSizeRenderer;
	}

	protected static Client getClient() {
		return Client.instance();
	}

	protected static TimeSalesColors getColors() {
		// Looked up through the Client singleton on every call, so the label color follows the
		// current display settings.
		return getClient().settings().marketData().timeSales().display().colors();
	}

	public NbboSizeCellRenderer(String text, boolean isBidSide) {
		super();
		askSizeRenderer.tickDotSpacing( GAP);
		bidSizeRenderer.tickDotSpacing( GAP);
		priceLabel = new NonEmptyLabel( this, text);
		priceLabel.setOpaque( false);

		this.setOpaque( true);

		// These column definitions are only a starting point; every render replaces all four with
		// measured widths.
		layout = new GridCellLayout(0, 0, 1, 4);
		this.setLayout( layout);
		layout.getColumns().define( 0, 0, 0);
		layout.getColumns().define( 1, 0, 0);
		layout.getColumns().define( 2, GAP, 10);
		layout.getColumns().define( 3, 0, 0);
		this.isBidSide = isBidSide;
	}

	public void setColumn(NBBOPriceColumn column) {
		this.column = column;
		bidSizeRenderer.currentColumn( column.bidSizeColumn() );
		askSizeRenderer.currentColumn( column.askSizeColumn() );
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
		// Clearing first stops components from earlier cells from piling up, since three are added
		// on every call.
		removeAll();
		setForeground( table.getForeground() );

		// When isBidSide is true, the size type is passed explicitly: BID_SIZE to the bid delegate
		// and ASK_SIZE to the ask delegate. Otherwise the six-argument overload is used. Either
		// way the bid delegate fills the left slot and the ask delegate fills the right.
		Component left = isBidSide ? bidSizeRenderer.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, col,
				MarketTickColumn.SizeColumnType.BID_SIZE) : bidSizeRenderer.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, col);
		Component right = isBidSide ? askSizeRenderer.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, col,
				MarketTickColumn.SizeColumnType.ASK_SIZE) : askSizeRenderer.getTableCellRendererComponent( table, value, isSelected,
				hasFocus, row, col);

		add( left, new GridCellConstraints(0, 1, 1, 1) );
		add( priceLabel, new GridCellConstraints(0, 1, 2, 1) );
		add( right, new GridCellConstraints(0, 1, 3, 1) );
		priceLabel.setForeground( getColors().labelColor() );
		priceLabel.setFont( table.getFont() );

		layout.getColumns().define( 0, 0, 0);
		// The column works out the final size widths from each delegate's preferred width. The
		// price column takes exactly the label's preferred width, with GAP before each of columns
		// 1 to 3.
		layout.getColumns().define( 1, GAP, column.bidSizeWidth( left.getPreferredSize().width ) );
		layout.getColumns().define( 2, GAP, priceLabel.getPreferredSize().width);
		layout.getColumns().define( 3, GAP, column.askSizeWidth( right.getPreferredSize().width ) );
		// The background is copied from the bid delegate after it has rendered this cell, so the
		// panel matches its coloring.
		setBackground( bidSizeRenderer.getBackground() );

		return this;
	}

	// accessors used by the label, the tick dots and the renderer provider
	static SizeColumnRenderer bidRendererOf(NbboSizeCellRenderer renderer) {
		return renderer.bidSizeRenderer;
	}

	static NBBOPriceColumn columnOf(NbboSizeCellRenderer renderer) {
		return renderer.column;
	}

	static TickDotDecorator leftTickDotOf(NbboSizeCellRenderer renderer) {
		return renderer.leftTickDot;
	}

	static SizeColumnRenderer askRendererOf(NbboSizeCellRenderer renderer) {
		return renderer.askSizeRenderer;
	}

	static TickDotDecorator rightTickDotOf(NbboSizeCellRenderer renderer) {
		return renderer.rightTickDot;
	}

}
