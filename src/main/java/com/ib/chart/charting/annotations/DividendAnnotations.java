/*
 * Builds chart annotations for corporate adjustments, one symbol at a time. Each annotation goes
 * onto the plot, and its tooltip HTML is added to a tooltip string for that symbol, which is
 * stored back in the AdjustmentSet. Non-cash adjustments are annotated straight away, in name
 * order; future rollovers are skipped unless the chart's display setting shows them. Cash
 * dividends are first totalled per (name, payment type, distribution type) key. They get one
 * annotation per key afterwards, passed isDownward true when the symbol already produced a
 * non-cash annotation. createAnnotation picks the annotation subclass from the type, and the
 * package-private getters share labels, formats and the font with those classes.
 */
package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ColorResolver;
import com.ib.chart.charting.plot.ChartPlot;
import com.ib.chart.charting.plot.PlotColorSource;

import feature.mt.shared.history.Adjustment;
import feature.mt.shared.history.AdjustmentType;

import solleza.AdjustmentSet;
import solleza.xml.AdjustmentEntry;

import java.awt.Font;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import cybezo.settings.ChartColorMgr;

import ji18n.Language;

import jmarketrules.Fraction;

import jutils.NumberFormats;
import jutils.SymbolInfo;
import jutils.pattern.ImmutableArray;

/**
 * Static utility methods for creating adjustment (dividend, split, ...) annotations.
 */
public class DividendAnnotations {
	private static final double HALF = 0.5;

	// strings for labels
	private static final String htmlHeader = "<html><body bgcolor=\"" + ChartColorMgr.tooltipBackground.toHex() + "\">";
	private static final String htmlFooter = "</body></html>";
	/**
	 * These localized labels are looked up once, when the class is initialized.
	 */
	private static final String exDividendLabel = Language.getString("Ex-Dividend_date");
	private static final String cashDividendLabel = Language.getString("Cash_dividend");
	private static final String stockDividendLabel = Language.getString("Stock_dividend");
	private static final String stockSplitLabel = Language.getString("Stock_split");
	private static final String spinOffLabel = Language.getString("Spin_off");
	private static final String rightsOfferLabel = Language.getString("Rights_offer");
	private static final String splitDateLabel = Language.getString("Split_date");
	private static final String spinOffDateLabel = Language.getString("Spin_off_date");
	private static final String rightsOfferDateLabel = Language.getString("Rights_offer_date");

	// number formats
	private static final DecimalFormat shortNumberFormat = new NumberFormats("###,##0.0##");
	private static final DecimalFormat numberFormat = new NumberFormats("###,##0.00##");

	private static final String dividendPrefix = "D ";
	private static final String splitPrefix = "S ";
	private static final String splitZeroPrefix = "S0 ";
	private static final String rightsZeroPrefix = "R0 ";

	private static final int MAX_LABEL_ROWS = 15;
	private static final int LABEL_GAP = 10;
	private static final int LINE_GAP = 3;

	private static final Font labelFont = new Font("SansSerif", Font.BOLD, 10);
	private static final int LABEL_INDENT = 5;

	// Comparator for sorting adjustement lists
	private static final Comparator<AdjustmentEntry> nameComparator = new AdjustmentNameComparator();

	/**
	 * Adds an annotation for each adjustment to the plot and stores the
	 * combined tooltip text for each symbol.
	 */
	public static void addDividendAnnotations(PlotColorSource plotColors, AdjustmentSet adjustments, String instrument, ColorResolver style) {
		// go through each symbol
		for (String sym : adjustments.getSymbols()) {
			Collection<AdjustmentEntry> c = adjustments.getAdjustments(sym);
			// The symbol is parsed once and shared by every annotation created for it.
			SymbolInfo ai = SymbolInfo.fromString(sym);

			// Collects each annotation's tooltip HTML, with a <p> after each one.
			StringBuilder sTip = new StringBuilder();

			// set once a non-cash annotation has been added for this symbol
			boolean hasOtherAnnotations = false;

			// keep cash dividend amounts here (totalled)
			Map<ImmutableArray<Object>, Double> cashDivMap = null;

			// if multiple adjustments, sort into name order
			if (c.size() > 1) {
				// The entries are copied before sorting, so the set's own collection is not
				// reordered. Names that are null sort as empty strings.
				List <AdjustmentEntry> tempList = new ArrayList<AdjustmentEntry>(c);
				Collections.sort(tempList, nameComparator);
				c = tempList;
			}

			for (AdjustmentEntry adj : c) {
				if (adj.getType() == AdjustmentType.CASH_DIVIDENDS) {
					// The map is only created for symbols that have a cash dividend. Its
					// comparator sets the order in which cash annotations and their tooltips are
					// produced.
					if (cashDivMap == null)
						cashDivMap = new TreeMap<ImmutableArray<Object>, Double>(new DividendKeyComparator());

					// Convention used to separate dividends: name, payment type , distribution type
					ImmutableArray<Object> dividendKey = new ImmutableArray<Object>(adj.getName(), adj.getPaymentType(), adj.getDistributionType());
					// The TreeMap matches keys through its comparator. For example, two entries
					// with the same name, payment type and distribution type, worth 0.25 and 0.30,
					// yield one annotation for 0.55.
					double amount = cashDivMap.containsKey(dividendKey) ? cashDivMap.get(dividendKey) : 0;
					cashDivMap.put(dividendKey, amount + adj.getValue());

				} else { // not cash dividend

					// future rollover is only displayed if the chart setting enables it
					boolean display = (adj.getType() == AdjustmentType.FUTURE_ROLLOVER) ?
							plotColors.getChart().getDisplaySettings().isFutureRolloverShown() : true;
					// A rollover that is not displayed does not set hasOtherAnnotations.
					if (!display)
						continue;
					// This makes every cash annotation for this symbol pass isDownward true.
					hasOtherAnnotations = true;

					// non-cash dividend annotations
					AdjustmentAnnotation a = createAnnotation(plotColors, adj.getType(), adj.getValue(), instrument, adj.getName(), false, ai, style, null, adj.getDistributionType());
					// Non-cash annotations always pass isDownward false and no payment type.
					plotColors.addAnnotation(a);
					sTip.append(a.getTooltipHtml()).append("<p>");
				}
			}

			// Cash annotations come only after the loop, so hasOtherAnnotations already reflects
			// every non-cash entry of the symbol.
			if ((cashDivMap != null) && !cashDivMap.isEmpty()) {
				for (Map.Entry<ImmutableArray<Object>, Double> entry: cashDivMap.entrySet()) { // For a given symbol, we now go through the different dividends types & payment types
					ImmutableArray<Object> dividendKey = entry.getKey();
					// These casts depend on the item order used when the key was built: name, then
					// payment type, then distribution type.
					String dividendName = (String) dividendKey.getItem(0);
					Adjustment.DividendPaymentType paymentType = (Adjustment.DividendPaymentType) dividendKey.getItem(1);
					Adjustment.DividendDistributionType distributionType = (Adjustment.DividendDistributionType) dividendKey.getItem(2);

					AdjustmentAnnotation a = createAnnotation(plotColors, AdjustmentType.CASH_DIVIDENDS, (double) entry.getValue(), instrument, dividendName, hasOtherAnnotations, ai, style, paymentType, distributionType);
					plotColors.addAnnotation(a);
					sTip.append(a.getTooltipHtml()).append("<p>");
				}
			}

			// accumulate the annotation strings into the right form
			if (sTip.length() > 0)
				adjustments.setTooltip(sym, sTip.toString());
		}
	}

	/**
	 * Create differently styled annotations
	 */
	public static AdjustmentAnnotation createAnnotation(ChartPlot plot, AdjustmentType adjustmentType, double value,
			String instrument, String name, boolean isDownward, SymbolInfo symbol, ColorResolver style,
			Adjustment.DividendPaymentType paymentType, Adjustment.DividendDistributionType distributionType) {

		// Only the cash dividend branch uses instrument, name, payment type and distribution type.
		// Any type outside these six returns null.
		if (adjustmentType == AdjustmentType.CASH_DIVIDENDS) {
			return new CashDividendAnnotation(plot, value, instrument, name, symbol, isDownward, style, paymentType, distributionType, null);
		} else if (adjustmentType == AdjustmentType.STOCK_DIVIDENDS) {
			return new StockDividendAnnotation(plot, value, symbol, isDownward, style, null);
		} else if (adjustmentType == AdjustmentType.SPLITS) {
			return new SplitAnnotation(plot, value, symbol, isDownward, style, null);
		} else if (adjustmentType == AdjustmentType.RIGHTS_OFFER) {
			return new RightsOfferAnnotation(plot, value, symbol, isDownward, style, null);
		} else if (adjustmentType == AdjustmentType.SPIN_OFFS) {
			return new SpinOffAnnotation(plot, value, symbol, isDownward, style, null);
		} else if (adjustmentType == AdjustmentType.FUTURE_ROLLOVER) {
			return new FutureRolloverAnnotation(plot, value, symbol, isDownward, style, null);
		} else return null;
	}

	/**
	 * Returns the given value as a ratio string, numerator:denominator
	 */
	public static String toRatioString(double divRatio) {
		Fraction ratio = new Fraction(divRatio);
		return ratio.getNumerator() + ":" + ratio.getDenominator();
	}

	/**
	 * Package-private so that annotation classes in this package draw on these same shared
	 * instances.
	 */
	static Font getLabelFont() {
		return labelFont;
	}

	static String getHtmlHeader() {
		return htmlHeader;
	}

	static String getCashDividendLabel() {
		return cashDividendLabel;
	}

	static String getExDividendLabel() {
		return exDividendLabel;
	}

	static DecimalFormat getShortNumberFormat() {
		return shortNumberFormat;
	}

	static DecimalFormat getNumberFormat() {
		return numberFormat;
	}

	static String getStockDividendLabel() {
		return stockDividendLabel;
	}

	static String getSplitDateLabel() {
		return splitDateLabel;
	}

	static String getStockSplitLabel() {
		return stockSplitLabel;
	}

	static String getSpinOffLabel() {
		return spinOffLabel;
	}

	static String getSpinOffDateLabel() {
		return spinOffDateLabel;
	}

	static String getRightsOfferLabel() {
		return rightsOfferLabel;
	}

	static String getRightsOfferDateLabel() {
		return rightsOfferDateLabel;
	}

}
