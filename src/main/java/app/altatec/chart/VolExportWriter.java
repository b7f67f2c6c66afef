/*
 * Writes the implied-volatility data of option chart models to CSV files and reads polynomial fits
 * back from such files. A caller gets suggested file names from fileNames and opens one
 * PrintWriter per OutputType. It then calls writeHeaders once and writeRows for each model, so the
 * headers come before the rows they describe. OBSERVED rows list volatilities per strike,
 * optionally with prices, and FIT rows list the regular curve's polynomial fit. parseFits reads
 * FIT rows in the same ten-field layout, and loadFits wraps it around a file path.
 */
package app.altatec.chart;

import com.ib.chart.data.IntervalData;
import com.ib.jolt.math.Doubles;
import com.ib.jolt.ref.IVFitCurve;
import com.ib.jolt.ref.IVFitCurve.FitType;
import com.ib.jolt.ref.IvCurveFit;
import com.ib.jolt.ref.MarketStatus;
import com.ib.jolt.ref.PolynomialFit;
import com.ib.jolt.ref.Volatility.VolUnit;
import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.util.Destroyables;
import com.ib.jolt.util.Enums;
import com.ib.jolt.util.Maps;
import com.ib.jolt.util.Strings;
import com.ib.nia.model.data.ModelVolatility.VolCurveType;
import com.ib.nia.model.data.ModelVolatility.VolPriceType;

import app.altatec.chart.Exporter.OutputType;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jclient.MarketDataContract;
import jclient.VolFormatter;
import jclient.VolatilityFormattingMgr.Option;

import jfix.InstrumentDetails;
import jfix.OptionRight;
import jfix.VolType;

import jutils.ErrorLog;
import jutils.Timestamp;

/** Utilities for writing out IV info. */
public class VolExportWriter {
    //==============================================================================================
    //  Constants
    //==============================================================================================

    private static final String EMPTY = "";
    private static final String COMMA = ",";
    private static final String DOT = ".";
    /**
     * Regex form of DOT; an unescaped dot inside FIT_FILE_PATTERN would match any character.
     */
    private static final String DOT_ESCAPED = "\\.";

    public static final String CSV_EXTENSION = "csv";

    /**
     * parseFits skips any line that starts with this after trimming, which is how it passes over
     * the header lines that writeHeaders prefixes with '#'.
     */
    private static final String COMMENT_PREFIX = "#";

    /**
     * Number of coefficient columns in each fit row. With the five leading fields a fit row has
     * ten fields, and parseFits drops a line with any other count.
     */
    private static final int COEFFICIENT_COUNT = 5;

    /**
     * Options handed to VolFormatter by formatPercent for every volatility cell.
     */
    private static final Set<Option> FORMAT_OPTIONS = Enums.asSet(Option.FOR_EDIT, Option.DAILY_VOL);

    /**
     * Leading columns of an observed row, joined as LTD,CalDays,Strike.
     */
    private static final String ROW_HEADER = Strings.join(COMMA, "LTD", "CalDays", "Strike");

    private static final String IV_COLUMNS = Strings.join(COMMA, "SurfaceIV", "CloseIV", "CallBidIV", "CallMidIV", "CallAskIV", "PutBidIV",
            "PutMidIV", "PutAskIV");
    /**
     * writeHeaders and writeObservedRows put these between the row header and the IV columns, and
     * only when INCLUDE_PRICES is set.
     */
    private static final String PRICE_COLUMNS = Strings.join(COMMA,
            Arrays.asList("CallBid", "CallAsk", "PutBid", "PutAsk"));

    private static final Pattern FIT_FILE_PATTERN;

    private static final String FIT_COLUMNS_HEADER;

    static {
        String fit = OutputType.FIT.toString();

        // Matches a whole name ending in .<fit>.<eight digits>.<six digits>.csv, where <fit> is
        // the text of OutputType.FIT. Group 1 captures the two digit runs with their dot, so a
        // name ending in that text followed by .12345678.123456.csv gives 12345678.123456.
        FIT_FILE_PATTERN = Pattern.compile(".*" + DOT_ESCAPED + fit + DOT_ESCAPED + "(\\d{8}" + DOT_ESCAPED + "\\d{6})" + DOT_ESCAPED
                + CSV_EXTENSION);

        // Five leading names followed by c0 to c4, one per coefficient, giving the header
        // LTD,CalDays,FwdPrc,MinStrike,MaxStrike,c0,c1,c2,c3,c4.
        List<String> fitColumns = new LinkedList<>(Arrays.asList("LTD", "CalDays", "FwdPrc", "MinStrike", "MaxStrike"));
        for (int i = 0; i < COEFFICIENT_COUNT; ++i)
            fitColumns.add("c" + i);
        FIT_COLUMNS_HEADER = Strings.join(COMMA, fitColumns);
    }

    //==============================================================================================
    //  Public Methods
    //==============================================================================================

    /**
     * Returns suggested file names for the given contract, for all export types.
     *
     * @param contract the contract being exported
     * @return a map of export type and corresponding file name
     */
    public static Map<OutputType, String> fileNames(final MarketDataContract contract) {
        // The local name becomes the second part of the file name; when Strings.isWhitespace
        // reports it blank, the contract name is used instead.
        String subdir = contract.getLocalName();
        if (Strings.isWhitespace(subdir))
            subdir = contract.getName();

        String homeTicker = contract.getHomeTicker();

        String ticker = homeTicker;
        // A qualified contract appends its qualifier, so home ticker ABC with qualifier Q becomes
        // ABC.Q.
        if (contract.getInstrumentDetails() == InstrumentDetails.QUALIFIED)
            ticker += DOT + contract.getQualifier();

        // Suggest a time stamp
        Timestamp now = new Timestamp();
        String time = now.getDate();
        // One time stamp is taken per call, so every type's suggested name carries the same date
        // and time.
        String timeStamp = time + DOT + now.getTime();

        Map<OutputType, String> names = new EnumMap<>(OutputType.class);
        // Only visible types get a name, each joined with dots as ticker.subdir.TYPE.date.time.csv
        // using the enum constant's name.
        for (OutputType type : OutputType.visibleTypes())
            names.put(type, Strings.join(DOT, ticker, subdir, type.name(), timeStamp, CSV_EXTENSION));
        return names;
    }

    /**
     * Extracts the date and time from a file name, as given by {@link #fileNames(MarketDataContract)}.
     * @param fileName - the name of a file exported as {@link OutputType#FIT}
     * @return the date and time part of the file name, or null if the name does not match
     */
    public static String extractDate(String fileName) {
        // Returns null for a null name or for a name the pattern does not match; otherwise it
        // returns group 1, the two digit runs joined by a dot.
        String date = null;
        if (fileName != null) {
            Matcher matcher = FIT_FILE_PATTERN.matcher(fileName);
            if (matcher.matches() && matcher.groupCount() > 0)
                date = matcher.group(1);
        }

        return date;
    }

    /**
     * Writes headers for the given output type(s).
     * @param writers for each export type
     * @param options settings to customize the files
     */
    public static void writeHeaders(Map<OutputType, PrintWriter> writers, Set<ExportOption> options) {
        // Every header line starts with '#' so that parseFits treats it as a comment; output types
        // other than OBSERVED and FIT get no header.
        for (Map.Entry<OutputType, PrintWriter> entry : writers.entrySet()) {
            PrintWriter writer = entry.getValue();
            switch (entry.getKey()) {
            // Observed:
            case OBSERVED:
                writer.append('#').append(ROW_HEADER);
                // The price columns go before the IV columns, which matches the order in which
                // writeObservedRows writes its cells.
                if (options.contains(ExportOption.INCLUDE_PRICES))
                    writer.append(COMMA).append(PRICE_COLUMNS);
                writer.append(COMMA).append(IV_COLUMNS).println();
                break;
            // Fit:
            case FIT:
                writer.append('#').append(FIT_COLUMNS_HEADER).println();
                break;
            default:
                break;
            }
        }
    }

    /**
     * Writes rows to the given output type(s).
     *
     * @param model
     *            the model that is currently open in the chart.
     * @param writers
     *            the set of PrintWriters for each export type
     * @param options
     *            settings to customize the files
     * @param startTime
     *            the starting time stamp for calculating yearsTillExpiry.
     */
    public static void writeRows(OptionChartModel model, Map<OutputType, PrintWriter> writers, Set<ExportOption> options,
            Expiry startTime) {
        // A null model writes nothing to any writer.
        if (model == null)
            return;

        // The day value is derived once from the model key and shared by every output type; a key
        // that cannot be parsed as an expiry gives an empty cell.
        String ltd = yearsToExpiry(startTime, model.getKey());

        for (Map.Entry<OutputType, PrintWriter> entry : writers.entrySet()) {
            PrintWriter writer = entry.getValue();
            switch (entry.getKey()) {
            // Observed:
            case OBSERVED:
                writeObservedRows(model, writer, options, ltd);
                break;
            // Fit:
            case FIT:
                writeFitRows(model, writer, options, ltd);
                break;
            default:
                break;
            }
        }
    }

    /**
     * Writes one line per strike: contract key, day value, strike, optionally four prices, then
     * eight IV cells.
     */
    private static void writeObservedRows(OptionChartModel model, PrintWriter writer, Set<ExportOption> options, String ltd) {
        // sort by strike
        SortedSet<Double> strikes = new TreeSet<>();
        // The strikes are the union of the regular and close curve points and both put and call
        // intervals. A strike found in any of these gets a row, duplicates collapse, and the
        // TreeSet orders them ascending.
        strikes.addAll(model.getPoints(VolCurveType.REGULAR).keys());
        strikes.addAll(model.getPoints(VolCurveType.CLOSE).keys());
        strikes.addAll(model.getIntervals(OptionRight.PUT).keys());
        strikes.addAll(model.getIntervals(OptionRight.CALL).keys());

        boolean extraData = options.contains(ExportOption.INCLUDE_PRICES);

        String contractKey = model.getKey();
        // The price format is looked up only when prices are written; otherwise it stays null and
        // is never read.
        NumberFormat priceFormat = extraData ? MarketDataContract.getPriceFormat(model.getSource()) : null;

        for (Double s : strikes) {
            double strike = s;

            // A strike may be absent from some of the sources. formatPercent writes an empty cell
            // for any value that ErrorLog.isValid rejects, and formatPrice does the same for any
            // non-finite value, which keeps the column count of every row fixed.
            Double regularIv = Doubles.notNull(model.getPoints(VolCurveType.REGULAR).get(strike));
            Double closeIv = Doubles.notNull(model.getPoints(VolCurveType.CLOSE).get(strike));

            IntervalData cx = model.getInterval(OptionRight.CALL, strike);
            IntervalData px = model.getInterval(OptionRight.PUT, strike);

            // Contract details and strike:
            writer.append(contractKey).append(COMMA).append(ltd).append(COMMA).append(formatDouble(strike));

            // Premiums:
            if (extraData) {
                // Prices come from the shadow intervals, while the IV cells below come from the
                // regular intervals cx and px.
                IntervalData cxPremiums = model.getShadowInterval(OptionRight.CALL, strike);
                IntervalData pxPremiums = model.getShadowInterval(OptionRight.PUT, strike);
                writer.append(COMMA).append(formatPrice(priceFormat, IntervalPriceReader.getValue(cxPremiums, VolPriceType.BID))).append(COMMA)
                        .append(formatPrice(priceFormat, IntervalPriceReader.getValue(cxPremiums, VolPriceType.ASK))).append(COMMA)
                        .append(formatPrice(priceFormat, IntervalPriceReader.getValue(pxPremiums, VolPriceType.BID))).append(COMMA)
                        .append(formatPrice(priceFormat, IntervalPriceReader.getValue(pxPremiums, VolPriceType.ASK)));
            }

            // Volatilities:
            writer.append(COMMA).append(formatPercent(regularIv)).append(COMMA).append(formatPercent(closeIv)).append(COMMA)
                    .append(formatPercent(IntervalPriceReader.getValue(cx, VolPriceType.BID))).append(COMMA)
                    .append(formatPercent(IntervalPriceReader.getValue(cx, VolPriceType.MID))).append(COMMA)
                    .append(formatPercent(IntervalPriceReader.getValue(cx, VolPriceType.ASK))).append(COMMA)
                    .append(formatPercent(IntervalPriceReader.getValue(px, VolPriceType.BID))).append(COMMA)
                    .append(formatPercent(IntervalPriceReader.getValue(px, VolPriceType.MID))).append(COMMA)
                    .append(formatPercent(IntervalPriceReader.getValue(px, VolPriceType.ASK))).println();
        }
    }

    /**
     * Writes one fit line for the model or nothing at all, in the ten-field layout that parseFits
     * reads back.
     */
    private static void writeFitRows(OptionChartModel model, PrintWriter writer, Set<ExportOption> options, String ltd) {
        // Is there a curve and is it a Fit type we know how to write?
        IVFitCurve curve = model.getFit(VolCurveType.REGULAR);
        if (curve == null)
            return;
        IvCurveFit fit = curve.getFit();
        if (!(fit instanceof PolynomialFit))
            return;
        PolynomialFit poly = (PolynomialFit) fit;

        // Contract details, forward price, and strike range:
        writer.append(model.getKey()).append(COMMA).append(ltd).append(COMMA).append(formatPrice(null, curve.getForwardPrice()))
                .append(COMMA).append(formatDouble(poly.getMinStrike())).append(COMMA).append(formatDouble(poly.getMaxStrike()));

        // Fit coefficients:
        double[] coefficients = poly.getCoefficients();
        // Exactly COEFFICIENT_COUNT cells are written. For a fit with three coefficients,
        // coefficientAt gives NaN for c3 and c4, those cells are written empty, and parseFits
        // reads them back as 0. Coefficients beyond the fifth are not written.
        for (int i = 0; i < COEFFICIENT_COUNT; ++i)
            writer.append(COMMA).append(formatIfFinite(coefficientAt(coefficients, i)));

        writer.println();
    }

    /**
     * Reads the specified fit file and returns it as a Map of IVFitCurve, or an empty Map if the file cannot be read.
     */
    public static Map<String, IVFitCurve> loadFits(String filePath) {
        // Any IOException, including one from a missing file, gives an empty map. The finally
        // block closes the reader, which is still null if opening the file failed.
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(filePath));
            return parseFits(reader);
        } catch (IOException e) {
            return Collections.emptyMap();
        } finally {
            Destroyables.silentClose(reader);
        }
    }

    /**
     * Parse the supplied stream into a Map of IVFitCurve.
     */
    public static Map<String, IVFitCurve> parseFits(BufferedReader reader) throws IOException {
        // The tree map keeps the fits ordered by key; when a key appears on several lines, the
        // last one read wins.
        Map<String, IVFitCurve> fits = Maps.newTreeMap();

        // A null reader yields an empty map rather than an exception.
        for (String line; reader != null && (line = reader.readLine()) != null;) {
            line = line.trim();
            if (line.startsWith(COMMENT_PREFIX))
                continue;

            // The -1 limit keeps trailing empty fields. Without it a row ending in blank c3 and c4
            // would split into eight fields and be dropped.
            String[] fields = line.split(COMMA, -1);
            int length = fields.length;
            // Blank lines and rows of any other width are skipped; a blank line splits into a
            // single field.
            if (length != 5 + COEFFICIENT_COUNT)
                continue;

            int i = 0;
            String key = fields[i++];
            i++; // skip calendar days
            double px = ErrorLog.parseDouble(fields[i++]);
            double minStrike = ErrorLog.parseDouble(fields[i++]);
            double maxStrike = ErrorLog.parseDouble(fields[i++]);
            double[] coefficients = new double[COEFFICIENT_COUNT];
            // An empty coefficient, as writeFitRows writes a missing one, is a term that the fit
            // does not have.
            for (int j = 0; j < COEFFICIENT_COUNT; ++j, ++i)
                coefficients[j] = ErrorLog.isBlank(fields[i]) ? 0 : ErrorLog.parseDouble(fields[i]);
            // Rows whose forward price or strike bounds are not finite are dropped; the
            // coefficients are not checked.
            if (ErrorLog.isFinite(px) && ErrorLog.isFinite(minStrike) && ErrorLog.isFinite(maxStrike)) {
                PolynomialFit polyFit = new PolynomialFit(minStrike, maxStrike, px, coefficients);
                // The file carries no fit type, unit or status, so each loaded curve is given the
                // polynomial type, per-trading-day units and UNKNOWN market status.
                IVFitCurve curve = new IVFitCurve(FitType.Polynomial, VolUnit.PerTradingDay, MarketStatus.UNKNOWN, polyFit);
                fits.put(key, curve);
            }
        }
        return fits;
    }

    //==============================================================================================
    //  Private Methods
    //==============================================================================================

    private static double coefficientAt(double[] coefficients, int i) {
        // Returns NaN for any index outside the array, negative ones included, and formatIfFinite
        // turns that into an empty cell.
        double value = Double.NaN;
        if (0 <= i && i < coefficients.length)
            value = coefficients[i];
        return value;
    }

    private static String yearsToExpiry(Expiry startTime, String expiry) {
        try {
            // The year fraction is multiplied by 365, so the text is a day count: 0.5 years gives
            // 182.5. An expiry that Expiry cannot parse gives an empty string.
            double ltd = 365 * Expiry.getYearsTillExpiryWithIntegerDays(startTime, new Expiry(expiry));
            return String.valueOf(ltd);
        } catch (ParseException e) {
            // expiration not recognized
            return EMPTY;
        }
    }

    private static String formatDouble(double x) {
        return String.valueOf(x);
    }

    private static String formatIfFinite(double x) {
        return ErrorLog.isFinite(x) ? formatDouble(x) : EMPTY;
    }

    private static String formatPrice(NumberFormat formatter, double price) {
        // A non-finite price gives an empty cell. A null formatter, which writeFitRows passes for
        // the forward price, falls back to String.valueOf.
        if (!ErrorLog.isFinite(price))
            return EMPTY;
        else if (formatter == null)
            return String.valueOf(price);
        else
            return formatter.format(price);
    }

    private static String formatPercent(double iv) {
        // The value is divided by 100 before formatting, so an iv of 25 reaches VolFormatter as
        // 0.25; any value that ErrorLog.isValid rejects gives an empty cell.
        return ErrorLog.isValid(iv) ? VolFormatter.format(iv / 100, VolType.IMPLIED, FORMAT_OPTIONS) : EMPTY;
    }
}
