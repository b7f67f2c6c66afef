/*
 * Part of the stand-in for the trading server, which can't be had here (see StandInServer): the
 * scans of the portfolio builder's backtesting tool.
 */
package standin;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The tool's data file names the locations of its scans (locations), the locations of its
 * backtests (portfolioLocations) and the symbol of its benchmark (benchmark). A scan in the tool's
 * locations finds the investments of a strategy: each row also has its weight (an equal share, in
 * percent), its primary value (the last price) and its secondary value (the change in percent). A
 * scan in the backtest locations backtests the strategy whose filter it carries: the instruments
 * that the tool's scan type finds with that filter are held in equal shares over their daily
 * history; its one row, the strategy (conid 2^30 and up), has in details the total return (TotRet,
 * also as AmtTotRet), the annualized return (AnnRet) and the largest drawdown (MaxDD) of the
 * holdings, the same of the benchmark with the prefix Bench, and BenchmarkConid, as "key=value;",
 * and in startDate the first day held.
 */
final class BacktestScan {
    private static final int STRATEGY_CONID = 1 << 30;

    private BacktestScan() {
    }

    static boolean isInvestments(FixFrame request, File config) {
        String locations = BacktestingConfig.attribute(config, "locations");
        return !locations.isEmpty() && locations.equals(request.get(6732));
    }

    static boolean isBacktest(FixFrame request, File config) {
        String locations = BacktestingConfig.attribute(config, "portfolioLocations");
        return !locations.isEmpty() && locations.equals(request.get(6732));
    }

    static String investmentsXml(String key, String scanCode, List<Instrument> rows) {
        StringBuilder xml = header(key, scanCode);
        for (int rank = 0; rank < rows.size(); rank++) {
            Instrument instrument = rows.get(rank);
            xml.append(String.format(Locale.ROOT, "<Row rank=\"%d\" conid=\"%d\" symbol=\"%s\" secType=\"%s\" exchange=\"%s\""
                    + " currency=\"%s\" last=\"%s\" close=\"%s\" change=\"%.2f\" volume=\"%d\" weight=\"%s\" primary=\"%s\""
                    + " secondary=\"%.2f\"/>", rank, instrument.getConid(), instrument.getSymbol(), instrument.getSecType(),
                    instrument.getExchange(), instrument.getCurrency(), instrument.getLast(), instrument.getClose(),
                    MarketData.change(instrument), instrument.getVolume(), 100.0 / rows.size(), instrument.getLast(),
                    MarketData.change(instrument)));
        }
        return xml.append("</Results></ScanResponse>").toString();
    }

    /**
     * The backtest of the holdings found with the filter; no row when nothing is held.
     */
    static String backtestXml(MarketData data, File config, String key, String scanCode, String filter) {
        List<Instrument> held = ScanFilter.apply(data.scan(BacktestingConfig.attribute(config, "scanType"),
                BacktestingConfig.attribute(config, "instrument"), Integer.MAX_VALUE), filter, Integer.MAX_VALUE);
        StringBuilder xml = header(key, scanCode);
        TreeMap<String, Double> values = value(data, held);
        if (!values.isEmpty()) {
            Instrument benchmark = null;
            for (Instrument instrument : data.scan("MOST_ACTIVE", null, Integer.MAX_VALUE)) {
                if (instrument.getSymbol().equals(BacktestingConfig.attribute(config, "benchmark"))) {
                    benchmark = instrument;
                }
            }
            StringBuilder details = new StringBuilder();
            append(details, "", values);
            details.append("AmtTotRet=").append(values.lastEntry().getValue() / values.firstEntry().getValue() - 1).append(';');
            if (benchmark != null) {
                List<Instrument> one = new ArrayList<Instrument>();
                one.add(benchmark);
                append(details, "Bench", value(data, one));
                details.append("BenchmarkConid=").append(benchmark.getConid()).append(';');
            }
            details.setLength(details.length() - 1);
            xml.append(String.format(Locale.ROOT, "<Row rank=\"0\" conid=\"%d\" symbol=\"%s\" secType=\"BAG\" currency=\"%s\""
                    + " details=\"%s\" startDate=\"%s\"/>", STRATEGY_CONID + Math.abs(filter == null ? 0 : filter.hashCode() % 100000),
                    "STRATEGY", held.get(0).getCurrency(), details, values.firstKey()));
        }
        return xml.append("</Results></ScanResponse>").toString();
    }

    private static StringBuilder header(String key, String scanCode) {
        return new StringBuilder("<ScanResponse><scanKey>").append(key).append("</scanKey><scanCode>").append(scanCode)
                .append("</scanCode><Results>");
    }

    /**
     * The value of equal shares of the instruments on each day that one of them has a bar, the
     * first day's being 1; an instrument counts from its first bar with its latest close.
     */
    private static TreeMap<String, Double> value(MarketData data, List<Instrument> held) {
        List<TreeMap<String, Double>> closes = new ArrayList<TreeMap<String, Double>>();
        TreeMap<String, Double> values = new TreeMap<String, Double>();
        for (Instrument instrument : held) {
            TreeMap<String, Double> close = new TreeMap<String, Double>();
            for (MarketData.Bar bar : data.history(instrument.getConid(), "1d", Integer.MAX_VALUE, null)) {
                close.put(bar.m_date, bar.m_close);
            }
            if (!close.isEmpty()) {
                closes.add(close);
                for (String day : close.keySet()) {
                    values.put(day, 0.0);
                }
            }
        }
        for (Map.Entry<String, Double> day : values.entrySet()) {
            double sum = 0;
            for (TreeMap<String, Double> close : closes) {
                Map.Entry<String, Double> latest = close.floorEntry(day.getKey());
                sum += (latest == null ? close.firstEntry() : latest).getValue() / close.firstEntry().getValue();
            }
            day.setValue(sum / closes.size());
        }
        return values;
    }

    private static void append(StringBuilder details, String prefix, TreeMap<String, Double> values) {
        double total = values.lastEntry().getValue() / values.firstEntry().getValue() - 1;
        double years = Math.max(1, days(values.firstKey(), values.lastKey())) / 365.0;
        double peak = 0;
        double drawdown = 0;
        for (double value : values.values()) {
            peak = Math.max(peak, value);
            drawdown = Math.min(drawdown, value / peak - 1);
        }
        details.append(prefix).append("TotRet=").append(total).append(';')
                .append(prefix).append("AnnRet=").append(Math.pow(1 + total, 1 / years) - 1).append(';')
                .append(prefix).append("MaxDD=").append(drawdown).append(';');
    }

    private static long days(String from, String to) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        try {
            return (format.parse(to).getTime() - format.parse(from).getTime()) / 86400000L;
        } catch (ParseException e) {
            throw new IllegalArgumentException("Bad date " + from + " or " + to);
        }
    }
}
