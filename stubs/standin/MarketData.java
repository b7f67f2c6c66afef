/*
 * Part of the stand-in for the trading server, which can't be had here (see StandInServer): the
 * instruments, quotes and daily history of its data files, and the answers computed from them.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.IntConsumer;

/**
 * Instruments by contract id, their daily bars, and the listeners told when a trade changes a
 * price. Option prices follow their underlying through the Black-Scholes formula.
 */
public class MarketData {
    /** Scan codes that scan() ranks by. */
    public static final String[] SCAN_CODES = {"TOP_PERC_GAIN", "TOP_PERC_LOSE", "MOST_ACTIVE", "HIGH_PRICE", "LOW_PRICE"};

    /** The daily changes the historical volatility is measured over. */
    private static final int VOLATILITY_DAYS = 30;

    private final Map<Integer, Instrument> m_instruments = new LinkedHashMap<Integer, Instrument>();
    private final Map<Integer, List<Bar>> m_history = new LinkedHashMap<Integer, List<Bar>>();
    private final List<IntConsumer> m_tradeListeners = new CopyOnWriteArrayList<IntConsumer>();
    private double m_interestRate = 0.03;

    /** One bar: its first day, prices and volume. */
    public static class Bar {
        final String m_date;
        final double m_open;
        final double m_high;
        final double m_low;
        final double m_close;
        final long m_volume;

        Bar(String date, double open, double high, double low, double close, long volume) {
            m_date = date;
            m_open = open;
            m_high = high;
            m_low = low;
            m_close = close;
            m_volume = volume;
        }
    }

    public static MarketData load(File instruments, File history) throws IOException {
        MarketData data = new MarketData();
        for (String[] row : readCsv(instruments)) {
            Instrument instrument = new Instrument(row);
            data.m_instruments.put(instrument.getConid(), instrument);
        }
        if (history.exists()) {
            List<String[]> rows = readCsv(history);
            LocalDate end = lastWeekdayBefore(LocalDate.now());
            long weeks = weeksUpTo(rows, end);
            for (String[] row : rows) {
                LocalDate day = LocalDate.parse(row[1], DateTimeFormatter.BASIC_ISO_DATE).plusWeeks(weeks);
                if (day.isAfter(end)) {
                    continue;
                }
                int conid = Integer.parseInt(row[0]);
                List<Bar> bars = data.m_history.computeIfAbsent(conid, k -> new ArrayList<Bar>());
                bars.add(new Bar(day.format(DateTimeFormatter.BASIC_ISO_DATE), Double.parseDouble(row[2]),
                        Double.parseDouble(row[3]), Double.parseDouble(row[4]), Double.parseDouble(row[5]),
                        Long.parseLong(row[6])));
            }
        }
        return data;
    }

    /** The last day before the day that is no Saturday or Sunday. */
    private static LocalDate lastWeekdayBefore(LocalDate day) {
        LocalDate before = day.minusDays(1);
        while (before.getDayOfWeek() == DayOfWeek.SATURDAY || before.getDayOfWeek() == DayOfWeek.SUNDAY) {
            before = before.minusDays(1);
        }
        return before;
    }

    /**
     * The whole weeks that the history's days move by, so that it ends on the day as a trading
     * server's reaches the last trading day: the fewest that bring its last day to the day or past
     * it (the days past it, today's and later, are left out). Weekdays stay weekdays.
     */
    private static long weeksUpTo(List<String[]> rows, LocalDate end) {
        LocalDate last = null;
        for (String[] row : rows) {
            LocalDate day = LocalDate.parse(row[1], DateTimeFormatter.BASIC_ISO_DATE);
            if (last == null || day.isAfter(last)) {
                last = day;
            }
        }
        return last == null ? 0 : Math.floorDiv(ChronoUnit.DAYS.between(last, end) + 6, 7);
    }

    /**
     * The rows of a CSV file without its header line, blank lines and "#" comments. Fields hold
     * no commas.
     */
    private static List<String[]> readCsv(File file) throws IOException {
        List<String[]> rows = new ArrayList<String[]>();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    rows.add(line.split(",", -1));
                }
            }
        }
        return rows;
    }

    public void setInterestRate(double rate) {
        m_interestRate = rate;
    }

    public Instrument get(int conid) {
        Instrument instrument = m_instruments.get(conid);
        if (instrument != null && instrument.isOption()) {
            price(instrument);
        }
        return instrument;
    }

    /**
     * The instruments that match each criterion given; a null or empty criterion matches all.
     * Symbols and exchanges match without case; "SMART" and "BEST" match every exchange.
     */
    public List<Instrument> find(String symbol, String secType, String exchange, String currency) {
        List<Instrument> found = new ArrayList<Instrument>();
        for (Instrument instrument : m_instruments.values()) {
            if (matches(symbol, instrument.getSymbol()) && matches(secType, instrument.getSecType())
                    && (isAnyExchange(exchange) || matches(exchange, instrument.getExchange()))
                    && matches(currency, instrument.getCurrency())) {
                found.add(get(instrument.getConid()));
            }
        }
        return found;
    }

    private static boolean isAnyExchange(String exchange) {
        return "SMART".equalsIgnoreCase(exchange) || "BEST".equalsIgnoreCase(exchange);
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equalsIgnoreCase(value);
    }

    /**
     * The options on the underlying, sorted by expiry, strike and right, limited to the expiry
     * and right when they are given.
     */
    public List<Instrument> optionChain(int underlying, String expiry, String right) {
        List<Instrument> chain = new ArrayList<Instrument>();
        for (Instrument instrument : m_instruments.values()) {
            if (instrument.getUnderlying() == underlying && matches(expiry, instrument.getExpiry())
                    && matches(right, instrument.getRight())) {
                chain.add(get(instrument.getConid()));
            }
        }
        chain.sort(Comparator.comparing(Instrument::getExpiry).thenComparingDouble(Instrument::getStrike)
                .thenComparing(Instrument::getRight));
        return chain;
    }

    /**
     * Computes an option's quote from its underlying: the Black-Scholes value at the
     * underlying's volatility and the interest rate, with a spread of 2% of the value and at
     * least 0.05 around it. An expired option is worth what it is in the money.
     */
    void price(Instrument option) {
        Instrument underlying = m_instruments.get(option.getUnderlying());
        double value = value(option, underlying.getLast(), underlying.getVolatility(), yearsTo(option.getExpiry()),
                m_interestRate);
        double half = Math.max(0.05, value * 0.02) / 2;
        option.setQuote(round(value), round(Math.max(0, value - half)), round(value + half));
    }

    private double blackScholes(boolean call, double spot, double strike, double years, double sigma) {
        return blackScholes(call, spot, strike, years, sigma, m_interestRate);
    }

    /**
     * The option's value at the underlying price, volatility, years to expiry and interest rate:
     * Black-Scholes, or once expired what it is in the money.
     */
    double value(Instrument option, double spot, double sigma, double years, double rate) {
        boolean call = option.getRight().startsWith("C");
        double strike = option.getStrike();
        return years <= 0 ? Math.max(0, call ? spot - strike : strike - spot)
                : blackScholes(call, spot, strike, years, sigma, rate);
    }

    /** The Black-Scholes value of a European option at the interest rate. */
    private double blackScholes(boolean call, double spot, double strike, double years, double sigma, double rate) {
        double d1 = (Math.log(spot / strike) + (rate + sigma * sigma / 2) * years) / (sigma * Math.sqrt(years));
        double d2 = d1 - sigma * Math.sqrt(years);
        double discount = Math.exp(-rate * years);
        return call ? spot * normal(d1) - strike * discount * normal(d2)
                : strike * discount * normal(-d2) - spot * normal(-d1);
    }

    /**
     * The historical volatility of the instrument: the annualised standard deviation of the log
     * changes of its last daily closes, over 252 trading days a year; 0 with fewer than three
     * closes.
     */
    public double historicalVolatility(int conid) {
        List<Bar> days = history(conid, "1d", VOLATILITY_DAYS + 1, null);
        int count = days.size() - 1;
        if (count < 2) {
            return 0;
        }
        double[] changes = new double[count];
        double mean = 0;
        for (int i = 0; i < count; i++) {
            changes[i] = Math.log(days.get(i + 1).m_close / days.get(i).m_close);
            mean += changes[i] / count;
        }
        double variance = 0;
        for (double change : changes) {
            variance += (change - mean) * (change - mean) / (count - 1);
        }
        return Math.sqrt(variance * 252);
    }

    /**
     * The implied volatility of the underlying's options by expiry, for each listed expiry not
     * past: the volatility at which the Black-Scholes value of the option whose strike is nearest
     * the underlying's last price equals that option's mid price, found by bisection. An expiry
     * whose price no volatility between 0.1% and 500% gives is left out.
     */
    public Map<String, Double> impliedVolatilities(int underlying) {
        Instrument stock = m_instruments.get(underlying);
        Map<String, Instrument> nearest = new TreeMap<String, Instrument>();
        if (stock == null) {
            return new TreeMap<String, Double>();
        }
        double spot = stock.getLast();
        for (Instrument option : optionChain(underlying, null, null)) {
            Instrument best = nearest.get(option.getExpiry());
            if (yearsTo(option.getExpiry()) > 0
                    && (best == null || Math.abs(option.getStrike() - spot) < Math.abs(best.getStrike() - spot))) {
                nearest.put(option.getExpiry(), option);
            }
        }
        Map<String, Double> volatilities = new TreeMap<String, Double>();
        for (Instrument option : nearest.values()) {
            boolean call = option.getRight().startsWith("C");
            double years = yearsTo(option.getExpiry());
            double mid = (option.getBid() + option.getAsk()) / 2;
            double low = 0.001;
            double high = 5;
            if (blackScholes(call, spot, option.getStrike(), years, low) > mid
                    || blackScholes(call, spot, option.getStrike(), years, high) < mid) {
                continue;
            }
            for (int i = 0; i < 60; i++) {
                double sigma = (low + high) / 2;
                if (blackScholes(call, spot, option.getStrike(), years, sigma) < mid) {
                    low = sigma;
                } else {
                    high = sigma;
                }
            }
            volatilities.put(option.getExpiry(), (low + high) / 2);
        }
        return volatilities;
    }

    /**
     * The distribution of the underlying's price at the expiry that its options' prices imply: the
     * lognormal one of the Black-Scholes values, at the underlying's volatility and the interest
     * rate. The strikes are spread evenly over three standard deviations either side; the
     * probability of each is that of the price ending within half a step of it. Null for an
     * unknown underlying or an expiry that has passed.
     */
    double[][] distribution(int conid, String expiry, int count) {
        Instrument underlying = m_instruments.get(conid);
        double years = yearsTo(expiry);
        if (underlying == null || years <= 0 || count < 2) {
            return null;
        }
        double sigma = underlying.getVolatility() * Math.sqrt(years);
        double mean = Math.log(underlying.getLast()) + (m_interestRate - underlying.getVolatility() * underlying.getVolatility() / 2) * years;
        double low = Math.exp(mean - 3 * sigma);
        double step = (Math.exp(mean + 3 * sigma) - low) / (count - 1);
        double[] strikes = new double[count];
        double[] probabilities = new double[count];
        for (int i = 0; i < count; i++) {
            strikes[i] = round(low + i * step);
            double from = Math.max(strikes[i] - step / 2, 1e-9);
            double to = strikes[i] + step / 2;
            probabilities[i] = normal((Math.log(to) - mean) / sigma) - normal((Math.log(from) - mean) / sigma);
        }
        return new double[][] {strikes, probabilities};
    }

    static double yearsTo(String expiry) {
        try {
            Date date = new SimpleDateFormat("yyyyMMdd").parse(expiry);
            return (date.getTime() - System.currentTimeMillis()) / (365.0 * 24 * 3600 * 1000);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The standard normal distribution function (Abramowitz and Stegun 26.2.17). */
    static double normal(double x) {
        double t = 1 / (1 + 0.2316419 * Math.abs(x));
        double density = Math.exp(-x * x / 2) / Math.sqrt(2 * Math.PI);
        double tail = density * t * (0.319381530 + t * (-0.356563782 + t * (1.781477937
                + t * (-1.821255978 + t * 1.330274429))));
        return x >= 0 ? 1 - tail : tail;
    }

    static double round(double price) {
        return Math.round(price * 100) / 100.0;
    }

    /**
     * Records a trade and tells the listeners the instrument's contract id; the prices of its
     * options change with it.
     */
    public void trade(Instrument instrument, double price, long quantity) {
        instrument.trade(price, quantity);
        for (IntConsumer listener : m_tradeListeners) {
            listener.accept(instrument.getConid());
        }
    }

    public void addTradeListener(IntConsumer listener) {
        m_tradeListeners.add(listener);
    }

    public void removeTradeListener(IntConsumer listener) {
        m_tradeListeners.remove(listener);
    }

    /**
     * The last count bars of the given size ending on or before the end date (yyyyMMdd, null for
     * the latest). Size "1d" gives the daily bars of the data file; "1w" and "1M" merge them by
     * calendar week and month. The data file holds the past days; the current day's bar opens at
     * the instrument's close and follows its quote.
     *
     * @throws IllegalArgumentException for an unknown bar size
     */
    public List<Bar> history(int conid, String barSize, int count, String endDate) {
        int field;
        if ("1d".equals(barSize)) {
            field = Calendar.DAY_OF_YEAR;
        } else if ("1w".equals(barSize)) {
            field = Calendar.WEEK_OF_YEAR;
        } else if ("1M".equals(barSize)) {
            field = Calendar.MONTH;
        } else {
            throw new IllegalArgumentException("Unknown bar size " + barSize);
        }
        List<Bar> days = new ArrayList<Bar>(m_history.getOrDefault(conid, Collections.<Bar>emptyList()));
        Instrument instrument = m_instruments.get(conid);
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        if (instrument != null && !instrument.isOption() && (days.isEmpty() || days.get(days.size() - 1).m_date.compareTo(today) < 0)) {
            days.add(new Bar(today, instrument.getClose(), instrument.getHigh(), instrument.getLow(),
                    instrument.getLast(), instrument.getVolume()));
        }
        List<Bar> bars = new ArrayList<Bar>();
        String group = null;
        for (Bar day : days) {
            if (endDate != null && day.m_date.compareTo(endDate) > 0) {
                break;
            }
            String key = periodKey(day.m_date, field);
            Bar current = bars.isEmpty() ? null : bars.get(bars.size() - 1);
            if (key.equals(group)) {
                bars.set(bars.size() - 1, new Bar(current.m_date, current.m_open, Math.max(current.m_high, day.m_high),
                        Math.min(current.m_low, day.m_low), day.m_close, current.m_volume + day.m_volume));
            } else {
                bars.add(day);
                group = key;
            }
        }
        return bars.subList(Math.max(0, bars.size() - count), bars.size());
    }

    private static String periodKey(String date, int field) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyyMMdd").parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException("Bad date " + date);
        }
        int year = field == Calendar.WEEK_OF_YEAR ? calendar.getWeekYear() : calendar.get(Calendar.YEAR);
        return year + "-" + calendar.get(field);
    }

    /**
     * Ranks the instruments of the type (all types when null) by the scan code: change from the
     * close up or down, volume, or price; returns at most rows of them.
     *
     * @throws IllegalArgumentException for an unknown scan code
     */
    public List<Instrument> scan(String scanCode, String secType, int rows) {
        Comparator<Instrument> order;
        if ("TOP_PERC_GAIN".equals(scanCode)) {
            order = Comparator.comparingDouble(MarketData::change).reversed();
        } else if ("TOP_PERC_LOSE".equals(scanCode)) {
            order = Comparator.comparingDouble(MarketData::change);
        } else if ("MOST_ACTIVE".equals(scanCode)) {
            order = Comparator.comparingLong(Instrument::getVolume).reversed();
        } else if ("HIGH_PRICE".equals(scanCode)) {
            order = Comparator.comparingDouble(Instrument::getLast).reversed();
        } else if ("LOW_PRICE".equals(scanCode)) {
            order = Comparator.comparingDouble(Instrument::getLast);
        } else {
            throw new IllegalArgumentException("Unknown scan code " + scanCode);
        }
        List<Instrument> ranked = new ArrayList<Instrument>();
        for (Instrument instrument : m_instruments.values()) {
            if (!instrument.isOption() && matches(secType, instrument.getSecType())) {
                ranked.add(instrument);
            }
        }
        ranked.sort(order);
        return ranked.subList(0, Math.min(rows, ranked.size()));
    }

    /** The change from the close, in percent. */
    public static double change(Instrument instrument) {
        return instrument.getClose() == 0 ? 0 : (instrument.getLast() / instrument.getClose() - 1) * 100;
    }

    /** The instrument types of the data file, in order of first appearance. */
    public List<String> secTypes() {
        List<String> types = new ArrayList<String>();
        for (Instrument instrument : m_instruments.values()) {
            if (!types.contains(instrument.getSecType())) {
                types.add(instrument.getSecType());
            }
        }
        return types;
    }
}
