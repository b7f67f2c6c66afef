package feature.futtermstruct;

import java.awt.Color;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;

import solleza.data.MarkerPrice;
import solleza.settings.PriceSource;
import solleza.settings.PriceSources;

import trader.common.tag.Tag;

/**
 * The look of the term structure chart and the prices it reads.
 */
public final class ChartSettings {
	public static final Tag primaryLabel = new Tag("Futures_price", "Price");
	public static final Tag secondaryLabel = new Tag("Futures_change", "Change");
	public static final Tag categoryLabel = new Tag("Futures_contract_month", "Contract month");

	public static final Paint textPaint = Color.WHITE;
	public static final Paint backgroundPaint = Color.BLACK;
	public static final Paint gridlinePaint = Color.DARK_GRAY;
	public static final Shape markerShape = new Ellipse2D.Double(-3, -3, 6, 6);

	/** The live price of the current day; the other special days use the close. */
	public static final MarkerPrice defaultPrice = MarkerPrice.MARK;
	public static final PriceSource defaultSource = PriceSources.SNAPSHOT;

	private ChartSettings() {
	}
}
