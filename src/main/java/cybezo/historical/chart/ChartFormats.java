/*
 * Central lookup of chart styling and number formatting keyed by HistoricalChartEntryType. Stroke,
 * colour, label colour, precision and group index come from switch tables, while getNumberFormat
 * picks a format from an entry type and a value scale. formatValueWithOptions turns a financials
 * entry into display text, getting the number through getValue and choosing a pattern from the
 * period type and statement. Unlisted types log a warning through ErrorLog and fall back to a
 * default, and the static NumberFormat instances are shared across calls.
 */
package cybezo.historical.chart;

import feature.font.FontType;
import feature.formatter.FormatterSettings;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Stroke;
import java.text.NumberFormat;

import jclient.AppContext;

import cybezo.financials.CompanyFinancialsEntry;
import cybezo.financials.CompanyFinancialsReportType;
import cybezo.financials.CompanyFinancialsSummary;

import jutils.ErrorLog;
import jutils.NumberFormats;

import trader.common.tag.TimeTagLabels;

public class ChartFormats {

  /**
   * Reads the display setting from the application context on each call, so group indices follow
   * the current setting.
   */
  private static boolean isEnabled() {
    return AppContext.getInstance().getSettings().getDisplay().isEnabled();
  }

  public static Stroke getStroke(final HistoricalChartEntryType type) {
    // VOLUME keeps the thin default, the listed price and fundamentals types get the thick stroke,
    // and any other type logs a warning and stays thin.
    Stroke stroke = thinStroke;
    switch (type) {
      case VOLUME:
        break;
      case HIGH:
      case LOW:
      case CLOSE:
      case CLOSE_MD:
      case CLOSE_UNADJUSTED:
      case RECOMMENDATIONS:
      case RECOMMENDATIONS_MD:
      case PRICE_TARGET_AVG:
      case REVENUE:
      case REV_EST:
      case NET_INCOME:
      case NET_INCOME_EST:
      case BUYN_AMOUNT:
      case BUYN_PERCENT:
      case VOLATILITY_MEAN:
      case VOLATILITY_STOCH:
        stroke = thickStroke;
        break;
      default:
        ErrorLog.warn("Unexpected entry:" + type);
    }
    return stroke;
  }

  public static Stroke getGridStroke(final HistoricalChartEntryType type) {
    // Every type gets the same dashed grid stroke; the parameter is not consulted.
    return dashedStroke;
  }

  public static Color getColor(final HistoricalChartEntryType type) {
    // Types not in the switch log a warning and fall back to white.
    Color color = Color.WHITE;
    switch (type) {
      case VOLUME:
        color = gridColor;
        break;
      case HIGH:
      case CLOSE_UNADJUSTED:
        color = accentColor;
        break;
      case LOW:
        color = primaryColor;
        break;
      case CLOSE:
      case CLOSE_MD:
        color = highlightColor;
        break;
      case RECOMMENDATIONS:
        color = accentColor;
        break;
      case RECOMMENDATIONS_MD:
        color = primaryColor;
        break;
      case PRICE_TARGET_AVG:
      case REVENUE:
        color = highlightColor;
        break;
      case REV_EST:
        color = Color.WHITE;
        break;
      case NET_INCOME:
        color = new Color(117, 158, 139);
        break;
      case NET_INCOME_EST:
        color = new Color(192, 133, 83);
        break;
      case BUYN_AMOUNT:
        color = new Color(192, 187, 89);
        break;
      case BUYN_PERCENT:
        color = new Color(154, 172, 114);
        break;
      case VOLATILITY_MEAN:
        color = new Color(192, 80, 77);
        break;
      case VOLATILITY_STOCH:
        color = accentColor;
        break;
      default:
        ErrorLog.warn("Unexpected entry:" + type);
    }
    return color;
  }

  public static Color getLabelColor(final HistoricalChartEntryType type) {
    final Color labelColor = Color.WHITE;
    // HIGH_52WEEK and VOLUME labels are white; every other type takes its line colour from
    // getColor, which also warns on unlisted types.
    return switch (type) {
      case HIGH_52WEEK -> labelColor;
      case VOLUME -> labelColor;
      default -> getColor(type);
    };
  }

  public static Font getFont() {
    return FontType.FUNDAMENTALS.smallerFont();
  }

  public static int getPrecision(final HistoricalChartEntryType type) {
    // -1 marks a type with no precision entry, returned after a warning.
    int precision = -1;
    switch (type) {
      case VOLUME:
        precision = 5;
        break;
      case HIGH:
        precision = 1;
        break;
      case LOW:
        precision = 0;
        break;
      case CLOSE:
        precision = 2;
        break;
      case CLOSE_MD:
        precision = 0;
        break;
      case CLOSE_UNADJUSTED:
        precision = 1;
        break;
      case RECOMMENDATIONS:
        precision = 0;
        break;
      case RECOMMENDATIONS_MD:
        precision = 1;
        break;
      case PRICE_TARGET_AVG:
        precision = 2;
        break;
      case REVENUE:
        precision = 0;
        break;
      case REV_EST:
        precision = 4;
        break;
      case VOLATILITY_STOCH:
        precision = 1;
        break;
      default:
        ErrorLog.warn("Unexpected entry:" + type);
    }
    return precision;
  }

  public static int getGroupIndex(final HistoricalChartEntryType type) {
    int index = -1;
    switch (type) {
      case NET_INCOME:
        // NET_INCOME and BUYN_AMOUNT move up a slot when the display setting is on: 4 instead of
        // 2, and 2 instead of 1.
        index = isEnabled() ? 4 : 2;
        break;
      case NET_INCOME_EST:
        index = 3;
        break;
      case BUYN_AMOUNT:
        index = isEnabled() ? 2 : 1;
        break;
      case BUYN_PERCENT:
        index = 1;
        break;
      case VOLATILITY_MEAN:
        index = 0;
        break;
      default:
        ErrorLog.warn("Unexpected entry:" + type);
    }
    return index;
  }

  public static NumberFormat trimmedFormat(final NumberFormat format, final double scale) {
    // Trimming is off for scales below 100, so only scales of 100 and above have trailing zeros
    // removed by TrailingZeroTrimFormat.
    return new TrailingZeroTrimFormat(format, scale < 100);
  }

  public static NumberFormat getNumberFormat(final HistoricalChartEntryType type, final double scale) {
    NumberFormat format = null;
    switch (type) {
      case HIGH:
      case LOW:
        // For HIGH and LOW: below 0.01 four decimals, below 10 two, below 100 one; from 100 the
        // thousands pattern, and above 99,999 an AbbreviatedNumberFormat built from the scale. So
        // scale 5 gives two decimals, 500 thousands grouping, 250,000 a K abbreviation.
        format = (scale < 100) ? (scale < 10) ? (scale < 0.01) ? fourDecimalFormat
          : twoDecimalFormat
          : oneDecimalFormat
          : (scale > 99999) ? new AbbreviatedNumberFormat(scale)
          : thousandsFormat;
        break;
      case CLOSE:
        // For CLOSE: Double.MIN_VALUE or a scale that ErrorLog.isFinite rejects falls back to
        // thousands; above 9999 it is abbreviated, above 0.01 two decimals, otherwise four.
        format = (scale == Double.MIN_VALUE) ? thousandsFormat : !ErrorLog.isFinite(scale) ? thousandsFormat
          : (scale > 9999) ? new AbbreviatedNumberFormat(scale)
          : (scale > 0.01) ? shortDecimalFormat
          : fourDecimalFormat;
        break;
      case CLOSE_MD:
      case CLOSE_UNADJUSTED:
      case PRICE_TARGET_AVG:
        format = percentShortFormat;
        break;
      case RECOMMENDATIONS:
        format = new FormatterSettings(true, true);
        break;
      case REV_EST:
        format = percentOneFormat;
        break;
      // Types not listed, VOLUME among them, get null, so callers must check before formatting.
      default:
        break;
    }
    return format;
  }

  public static String formatValue(final CompanyFinancialsSummary summary, final CompanyFinancialsEntry entry) {
    // Takes the raw-value path, so the number is formatted by period type rather than as a
    // percentage.
    return formatValueWithOptions(summary, entry, true);
  }

  public static String formatValueWithOptions(final CompanyFinancialsSummary summary, final CompanyFinancialsEntry entry,
    final boolean raw) {
    // Any report type other than PRELIMINARY counts as an estimate; only a preliminary entry gets
    // the preliminary label appended.
    final boolean estimate = entry.getReportType() != CompanyFinancialsReportType.PRELIMINARY;
    final double value = getValue(summary, entry, estimate, raw);
    NumberFormat format = null;
    if (raw) {
      switch (entry.getPeriodType()) {
        case ANNUAL:
          // Annual raw values above 99,999 are abbreviated; for smaller ones, a non-derived
          // statement or a present entry shows whole numbers, and only an absent entry of a
          // derived statement keeps one or two decimals.
          if (value > 99999) {
            format = new AbbreviatedNumberFormat(value);
          } else if (!summary.getStatement().isDerived()) {
            format = integerFormat;
          } else if (!summary.isPresent(entry)) {
            format = finePreciseFormat;
          } else {
            format = integerFormat;
          }
          break;
        case QUARTERLY:
        case INTERIM:
          format = preciseFormat;
          break;
        default:
      }
    } else {
      // Non-raw values are shown as percentages: the grid pattern followed by "%".
      format = gridFormat;
    }
    final StringBuilder text = new StringBuilder();
    // Values that ErrorLog.isFinite rejects print the lowercased missing label instead of a
    // number.
    if (ErrorLog.isFinite(value)) {
      text.append(format.format(value));
      text.append(raw ? "" : "%");
      text.append(estimate ? "" : TimeTagLabels.preliminaryLabel.format(" "));
    } else {
      text.append(TimeTagLabels.missing.getText().toLowerCase());
    }
    return text.toString();
  }

  public static double getValue(final CompanyFinancialsSummary summary, final CompanyFinancialsEntry entry,
    final boolean estimate, final boolean raw) {
    double value = 0d;
    // The raw path has no null check, so getRawValue must return a value here.
    if (raw) {
      value = entry.getRawValue().doubleValue();
    } else if (entry.getNumber() == null) {
      // A missing number becomes Double.NaN, which is not finite.
      value = Double.NaN;
    } else {
      value = entry.getNumber().doubleValue();
    }
    return value;
  }

  static NumberFormat getThousandsFormat() {
    return thousandsFormat;
  }

  static NumberFormat getOneDecimalFormat() {
    return oneDecimalFormat;
  }

  static NumberFormat getTwoDecimalFormat() {
    return twoDecimalFormat;
  }

  private static final NumberFormat thousandsFormat = new NumberFormats("###,###,###");
  private static final NumberFormat oneDecimalFormat = new NumberFormats("##.0");
  private static final NumberFormat twoDecimalFormat = new NumberFormats("0.00");
  private static final NumberFormat preciseFormat = new NumberFormats("###,###,###,##0.00#");
  private static final NumberFormat finePreciseFormat = new NumberFormats("###,###,###,##0.0#");
  private static final NumberFormat integerFormat = new NumberFormats("###,###,###,##0");
  private static final NumberFormat gridFormat = new NumberFormats("###,##0.0#");
  private static final NumberFormat shortDecimalFormat = new NumberFormats("0.00");
  private static final NumberFormat percentOneFormat = new NumberFormats("###.# %");
  private static final NumberFormat percentShortFormat = new NumberFormats("##.# %");
  private static final NumberFormat fourDecimalFormat = new NumberFormats("0.0000");

  public final static int LEFT_ALIGN = 0;
  public final static int RIGHT_ALIGN = 1;

  private static final BasicStroke thinStroke = new BasicStroke(1);
  private static final BasicStroke thickStroke = new BasicStroke(2);
  /**
   * Width 2, butt caps, bevel joins, and a dash pattern of 2 units drawn then 2 skipped, starting
   * 1 unit into the pattern.
   */
  private static final BasicStroke dashedStroke = new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0, new float[] { 2 }, 1);

  private final static Color gridColor = new Color(100, 100, 100);
  private final static Color primaryColor = new Color(0x31f4ed);
  private final static Color accentColor = new Color(0xe98112);
  private final static Color highlightColor = new Color(0xe4dc00);

  public static final int VERTICAL_ANGLE = 90;
}
