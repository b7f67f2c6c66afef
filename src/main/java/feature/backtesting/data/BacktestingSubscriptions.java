/*
 * Static helpers for the backtesting tool, mostly fed by the active scan configuration that the
 * BacktestingToolDataManager singleton holds. They build scanner content and portfolio
 * subscriptions from that configuration, read ranking start dates from combo values and describe
 * them as date ranges, and resolve the selected benchmark. They also compute percent and currency
 * values and classify synthetic rows. Both date formats are shared statics that are not
 * thread-safe, so each use synchronizes on the format instance.
 */
package feature.backtesting.data;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.ConversionException;

import jfix.ConidExchangePair;
import jfix.FXConverterService;

import belvalio.ScannerContent;

import jutils.ErrorLog;
import jutils.PatternDateFormat;

import scanner.AdvancedFilter;
import scanner.ConfigItem;
import scanner.Contract;
import scanner.Instrument;
import scanner.LocationTree;
import scanner.ScanColumns;
import scanner.ScanParameterResponse;
import scanner.ScanRow;
import scanner.ScanSubscription;
import scanner.ScanType;
import scanner.ScannerData;
import scanner.ScannerDataFields;
import scanner.filter.AbstractField;
import scanner.filter.AbstractFilter;
import scanner.filter.ComboField;
import scanner.filter.ComboValue;

import trader.alert.data.AlertDataException;
import trader.common.PopupException;
import trader.common.tag.TimeTagLabels;
import obtator.jutils.TimeFormat;

public class BacktestingSubscriptions {
    
    public final static double PERCENT_SCALE = 5.0;

    private static final String NEXT_SYNC_DATE = "NextSyncDate";

    /**
     * These are int shifts widened to long: 1 << 30 is 1073741824 and -1 << 30 is -1073741824.
     */
    private static final long POSITIVE_LIMIT = 1 << 30;
    private static final long NEGATIVE_LIMIT = -1 << 30;

    /**
     * Parses the StartDate strings of ranking combo values; only parseDate uses it, under a lock
     * on this instance.
     */
    private static final SimpleDateFormat ISO_DATE_FORMAT = new PatternDateFormat("yyyy-MM-dd");
    /**
     * Display format for dates; the doubled quote in the pattern prints a literal apostrophe
     * before the two-digit year.
     */
    private static DateFormat SHORT_DATE_FORMAT = new PatternDateFormat("MMM d ''yy");

    private static final String LABEL = ErrorLog.BTT_LABEL;

    private static BacktestingToolDataManager config() {
        return BacktestingToolDataManager.getInstance();
    }
    
    private static BacktestingScanConfig getActiveTemplate() {
        return config().getState();
    }

    public static ScannerContent createScannerContent(BacktestingToolTemplate template) {
        return createInvestmentsSubscription(template.getAdvancedFilter());
    }
    
    /**
     * Each missing prerequisite (manager not configured, no instrument, scan type or locations) is
     * logged and returns ScannerContent.NULL rather than null. isConfigured is checked first
     * because the later steps read the manager's state.
     */
    public static ScannerContent createInvestmentsSubscription(AdvancedFilter filter) {
        if (!BacktestingToolDataManager.isConfigured()) {
            ErrorLog.logMessage("BTT: unable to get configuration to create Investments Subscription with");
            return ScannerContent.NULL;
        }
        BacktestingScanConfig config = getActiveTemplate();
        Instrument instrument = config.getInstrument();
        if (instrument == null) {
            ErrorLog.logMessage("BTT: unable to get Instrument to create Investments Subscription with");
            return ScannerContent.NULL;
        }
        ScanType scanType = config.getScanType();
        if (scanType == null) {
            ErrorLog.logMessage("BTT: unable to get ScanType to create Investments Subscription with");
            return ScannerContent.NULL;
        }
        String locations = config.getLocations();
        if (ErrorLog.isEmpty(locations)) {
            ErrorLog.logMessage("BTT: unable to get Locations to create Investments Subscription with");
            return ScannerContent.NULL;
        }
        
        ScannerContent  result = new ScannerContent();
        result.setLocations(locations);
        result.setInstrument(instrument);
        result.setScanType(scanType);
        result.setEnabled(true);
        result.setInternal(true);
        result.setPersistent(false);
        // A new AdvancedFilter is filled by copyFrom, so the content is not given the caller's
        // filter object itself.
        AdvancedFilter  advancedFilter = new AdvancedFilter();
        advancedFilter.copyFrom(filter);
        result.setAdvancedFilter(advancedFilter);
        return result;
    }

    /**
     * Unlike the investments variant, this reads the portfolio instrument, scan type and locations
     * from the passed config and returns null on each failure.
     */
    public static ScanSubscription createPortfolioSubscription(BacktestingToolTemplate template, BacktestingScanConfig config) throws PopupException {
        if (!config.isValid()) {
            ErrorLog.logMessage("BTT: unable to create Portfolio Subscription with invalid configuration");
            return null;
        }

        Instrument instrument = config.getPortfolioInstrument();
        if (instrument == null) {
            ErrorLog.logMessage("BTT: unable to get Instrument to create Portfolio Subscription with");
            return null;
        }
        ScanType scanType = config.getPortfolioScanType();
        if (scanType == null) {
            ErrorLog.logMessage("BTT: unable to get ScanType to create Portfolio Subscription with");
            return null;
        }
        String locations = config.getPortfolioLocations();
        if (ErrorLog.isEmpty(locations)) {
            ErrorLog.logMessage("BTT: unable to get Locations to create Portfolio Subscription with");
            return null;
        }
        ScanParameterResponse scanParameterResponse = config.getScanParameters();
        if (ScanParameterResponse.isEmpty(scanParameterResponse)) {
            ErrorLog.logMessage("BTT: unable to get Scan Paramaters to create Portfolio Subscription with");
            return null;
        }

        // The location tree belongs to the shared scan parameters, so selection and subscription
        // creation happen under its lock. The modified flag is cleared before selecting and again
        // in finally, so the selection does not leave the tree marked modified, even if create
        // throws.
        LocationTree locationTree = scanParameterResponse.getLocationTree();
        synchronized (locationTree) {
            try {
                locationTree.setModified(false);
                // when enabled, the BAKTST location is added to the selected locations
                if (ErrorLog.isEnabled() && !locations.contains("BAKTST")) {
                    // For example "NYSE" becomes "NYSE,BAKTST"; the contains check stops the code
                    // being appended twice.
                    locations = locations + ",BAKTST";
                }
                scanParameterResponse.getLocationTree().selectLocations(locations);
                ScanSubscription s = ScanSubscription.create(instrument, scanType.getCode(), template.getScannerName(), locationTree , false, true , false, false);
                s.setInternal(true);
                s.setCountLimit((Integer)null);
                return s;
            } finally {
                locationTree.setModified(false);
            }
        }
    }

    /**
     * True for conids of 1073741824 and above.
     */
    public static boolean isAtLeastPositiveLimit(Contract contract) {
        return contract.getConid() >= POSITIVE_LIMIT;
    }
    /**
     * True for every conid of -1073741824 and above, so only conids below that bound give false.
     */
    public static boolean isAtLeastNegativeLimit(Contract contract) {
        return contract.getConid() >= NEGATIVE_LIMIT;
    }

    /**
     * For an "all" value the codes of all other values of the field are joined with "|",
     * otherwise the value's own code is returned.
     */
    public static String buildComboValueString(ComboField field, ComboValue value) {
        // Example: field values ALL, A, B with ALL chosen gives "A|B"; isSameValue keeps the all
        // value itself out of the list, and the separator is added only between codes.
        StringBuilder sb = new StringBuilder();
        if (value.isAll()) {
            for(ComboValue currentValue : field.getValues()) {
                if (!ErrorLog.isSameValue(currentValue, value)) {
                    if (sb.length() > 0) {
                        sb.append("|");
                    }
                    sb.append(currentValue.getCode());
                }
            }
        } else {
            sb.append(value.getCode());
        }
        return sb.toString();
    }

    /**
     * Returns null when the value, its config item or its StartDate string is missing. A string
     * that fails to parse is logged and also yields null.
     */
    public static Date parseStartDate(ComboValue value) {
        if(value!=null) {
            ConfigItem item = value.getConfigItem();
            if (item!=null) {
                String dateString = item.getString("StartDate");
                if (!ErrorLog.isEmpty(dateString)) {
                    try {
                        return parseDate(dateString);
                    } catch (ParseException e) {
                        ErrorLog.logError("Unable to parse start date for " + value + ": "+ dateString, e);
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * Locked because the shared DateFormat keeps mutable state during formatting.
     */
    public static String formatDate(Date date) {
        synchronized (SHORT_DATE_FORMAT) {
            return SHORT_DATE_FORMAT.format(date);
        }
    }
    
    /**
     * Maps each ranking start date strictly after the template's ranking date to its combo value
     * name. It returns null when the config is valid but the template has no ranking date, and an
     * empty map when the config is invalid or has no ranking filter. A start date equal to the
     * ranking date is left out, and two values with the same start date keep the later name.
     */
    public static Map<Date, String> getRankingDates(BacktestingToolTemplate template, BacktestingScanConfig config){
        Map<Date, String> dates = new HashMap<Date, String>();
        if (config.isValid()) {
            Date rankingBenchmarkDate = template.getRankingDate();
            if (rankingBenchmarkDate == null) {
                return null;
            }
            AbstractFilter filter = config.getFilter("BT_RANKING_CRITERIA");
            if(filter!=null) {
                // Only the first field of the filter is read; get(0) needs the filter to have at
                // least one field.
                AbstractField field = filter.getFields((ScanParameterResponse) null).get(0);
                if(field instanceof ComboField) {
                    ComboField filterField = (ComboField)field;
                    String comboValuesCodeString = template.getAdvancedFilter().getValue(field.getCode());
                    List<String> comboValueCodes = null;
                    // Without a separator the whole stored string is treated as one code.
                    if(filter.getSeparator()==null) {
                        comboValueCodes = Arrays.asList(comboValuesCodeString);
                    } else {
                        comboValueCodes = ErrorLog.split(comboValuesCodeString, filter.getSeparator());
                    }
                    for(String comboValueCode : comboValueCodes) {
                        // findByCode may give null; parseStartDate then returns null, so getName
                        // is reached only for a found value with a parsed date.
                        ComboValue comboValue = filterField.getValues().findByCode(comboValueCode);
                        Date startDate = parseStartDate(comboValue);
                        if (startDate != null) {
                            if(startDate.after(rankingBenchmarkDate)) {
                                dates.put(startDate, comboValue.getName());
                            }
                        }
                    }
                }
            }
        }
        return dates;
    }
    
    
    /**
     * Each entry becomes "name <date label> date", and entries are joined with ", ". That list and
     * the range from buildDateRange fill DATE_RANGE_MESSAGE. Entries follow the map's iteration
     * order, which is unordered for the HashMap from getRankingDates. An empty map gives null.
     */
    public static String buildDateRangeDescription(Date startDate, Map<Date, String> freedomDates) {
        if (!freedomDates.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for(Map.Entry<Date,String> freedomEntry : freedomDates.entrySet()) {
                if (sb.length() > 0) {
                    sb.append(",").append(" ");
                }
                sb.append(freedomEntry.getValue())
                  .append(" ").append(TimeTagLabels.DATE_LABEL.getText()).append(" ")
                  .append(formatDate(freedomEntry.getKey()));
            }
            if (sb.length() > 0) {
                return TimeTagLabels.DATE_RANGE_MESSAGE.format(new String[] { buildDateRange(startDate), sb.toString() });
            }
        }
        return null;
    }
    
    /**
     * The range always ends at the current time from TimeFormat, for example "<start> - <today>"
     * in the short date format.
     */
    public static String buildDateRange(Date startDate) {
        StringBuilder sb = new StringBuilder();
        Date endDate = new Date(TimeFormat.currentTimeMillis());
        sb.append(formatDate(startDate));
        sb.append(" ").append("-").append(" ");
        sb.append(formatDate(endDate));
        return sb.toString();
    }
    
    /**
     * Get the ID from benchmark filter for backtesting
     */
    public static String getBenchmarkId(BacktestingToolTemplate template) {
        BacktestingScanConfig config = getActiveTemplate();
        if (!config.isValid()) {
            ErrorLog.logMessage("BTT: unable to get correct configuration to create Portfolio Subscription with");
            return null;
        }
        AbstractFilter benchmarkFilter = config.getFilter("BT_BENCHMARK");
        if (benchmarkFilter == null) {
            ErrorLog.logFormat("BTT: unable to get fitler by %s code to be used for benchmark id fetch", new Object[] { "BT_BENCHMARK" });
            return null;
        }

        List<String> comboNames = benchmarkFilter.getCodes(config.getScanParameters());
        if(comboNames!=null && comboNames.size() == 1) {
            return template.getAdvancedFilter().getValue(comboNames.get(0));
        }

        ErrorLog.logFormatError("Unable to get fiter %s code", new Object[] { "BT_BENCHMARK" });
        return null;
    }

    /**
     * Get Con ID and Exchange from benchmark filter
     * @return ConidExchangePair
     */
    public static ConidExchangePair getBenchmarkPair(BacktestingToolTemplate template) {
        BacktestingScanConfig config = getActiveTemplate();
        if (!config.isValid()) {
            ErrorLog.logMessage("BTT: unable to get correct configuration to create Portfolio Subscription with");
            return null;
        }
        AbstractFilter benchmarkFilter = config.getFilter("BT_BENCHMARK");
        if (benchmarkFilter == null) {
            ErrorLog.logFormat("BTT: unable to get fitler by %s code to be used for benchmark id fetch", new Object[] { "BT_BENCHMARK" });
            return null;
        }
		// Only the first code is used; no codes give null and an error log.
		List<String> codes = benchmarkFilter.getCodes(config.getScanParameters());
		if (codes == null || codes.isEmpty()) {
			ErrorLog.logFormatError("Unable to get fiter %s code", new Object[] { "BT_BENCHMARK" });
			return null;
		}
		String comboNames = codes.get(0);
		String comboValueId = template.getAdvancedFilter().getValue(comboNames);
		// An empty selection returns null without logging.
		if (ErrorLog.isEmpty(comboValueId)) {
			return null;
		}

		// The resolver gets the selected value id and is then walked over the benchmark filter
		// through accept; the pair it holds afterwards is returned.
		BenchmarkPairResolver solecX = new BenchmarkPairResolver(comboValueId);
		benchmarkFilter.accept(solecX);
		return solecX.getPair();
    }

    /**
     * Multiplies benchmark by distance and scales to percent: benchmark "0.5" and distance "0.02"
     * give 0.5 * 0.02 * 100 = 1.0. Null data or a blank string throws, and any parse failure
     * becomes an AlertDataException naming both strings.
     */
    public static double computePercentDistance(ScannerData scanData) throws AlertDataException
    {
        if(scanData == null)
            throw new AlertDataException("Scanner data should be specified");

        String benchmark = ScannerDataFields.getBenchmark(scanData);
        String distanceFromOpen = ScannerDataFields.getDistance(scanData);

        if(!ErrorLog.isNotBlank(benchmark) || !ErrorLog.isNotBlank(distanceFromOpen))
        {
            throw new AlertDataException("Benchmark / Distance was not set");
        }

        try
        {
            return Double.parseDouble(benchmark) * Double.parseDouble(distanceFromOpen)*100;
        }
        catch (Exception e)
        {
            throw new AlertDataException("Unable to parse percent using benchmark=" + benchmark + ", distance=" + distanceFromOpen);
        }
    }
    /**
     * Locked on the shared format for the same reason as formatDate.
     */
    private static Date parseDate(String dateString) throws ParseException {
        synchronized(ISO_DATE_FORMAT) {
            return ISO_DATE_FORMAT.parse(dateString);
        }
    }

    public static boolean isUsd(String code)
    {
        return "USD".equals(code);
    }

    /**
     * Converts the amount from currencyCode to USD and rounds half up to a whole number: a
     * converted 12.5 becomes 13. An empty amount or any failure, including an unparseable amount,
     * is logged and returns Double.MAX_VALUE.
     */
    public static double convertToBaseCurrency(String currentAmount, String currencyCode)
    {
        String errMessage = "";
        if (ErrorLog.isEmpty(currentAmount)) {
            errMessage = "Failed to convert to the base currency - wrong value format";
            ErrorLog.logMessage(errMessage);
            return Double.MAX_VALUE;
        }

        try
        {
            return new BigDecimal(FXConverterService.getInstance().convert(currencyCode, new BigDecimal(currentAmount).doubleValue(), "USD")).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e)
        {
            errMessage = "Failed to convert to the base currency";
            ErrorLog.logError(errMessage, e);
        }
        return Double.MAX_VALUE;
    }

    /**
     * Converts in the opposite direction, from USD into currencyCode. A null value or one that
     * fails isValidNumber is returned unchanged, a USD target skips conversion, and a failed
     * conversion is logged and leaves the USD amount as the result.
     */
    public static Double convertCurrency(Double value, String currencyCode)
    {
        Double resultForBase = value;

        if (ErrorLog.isNullValue(value))
        {
            return resultForBase;
        }

        double baseAmount = value;
        if (ErrorLog.isValidNumber(baseAmount))
        {
            String baseCode = "USD";
            if (!baseCode.equals(currencyCode))
            {
                try
                {
                    baseAmount = FXConverterService.getInstance().convert("USD", value, currencyCode);
                }
                catch (ConversionException e)
                {
                    ErrorLog.logError("Failed to convert to the base currency", e);
                }
            }
            resultForBase = baseAmount;
        }
        return resultForBase;
    }

    /**
     * Measures previous relative to current: current 80 and previous 100 give (1.25 - 1) * 100 =
     * 25. Double division means a zero current gives infinity or NaN rather than an exception.
     */
    public static double percentChange(double current, double previous)
    {
        double result = previous / current;
        return (result - 1) * 100;
    }

    /**
     * True for the row a scan puts before its results.
     */
    public static boolean isHeader(Contract contract) {
        // Every synthetic row except the next-sync-date row counts as a header.
        return contract.isSynthetic() && !isNextSyncDate(contract);
    }

    /**
     * True for the row that carries the next sync date of a model, as its text.
     */
    public static boolean isNextSyncDate(Contract contract) {
        // The symbol match ignores case, so "nextsyncdate" also qualifies.
        return contract.isSynthetic() && NEXT_SYNC_DATE.equalsIgnoreCase(contract.getSymbol());
    }

    /**
     * The share of the strategy that the row's investment takes, in percent.
     */
    public static double getWeight(ScanRow row) {
        // Throws if the weight text is not a number.
        return Double.parseDouble(ScanColumns.weightValue(row));
    }

    static String getLabel() {
        return LABEL;
    }
}
