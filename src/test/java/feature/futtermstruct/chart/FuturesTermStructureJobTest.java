package feature.futtermstruct.chart;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import app.dependency.ValueResolver;
import com.ib.chart.data.ReadOnlyCategoryDataset;
import com.ib.jolt.util.Destroyables;
import feature.futtermstruct.FutTermContent;
import feature.futtermstruct.model.FutTermModel;
import feature.volatilitylab.base.CustomDate;
import ji18n.Language;
import jclient.AppContext;
import obtator.feature.configure.language.LanguageSupport;
import jclient.MarketDataContract;
import jutils.DayCalendar;
import solleza.data.PriceSample;
import standin.StandInHistory;
import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;
import veldaren.wintab.WintabDataRef;

/** The term structure's earlier days: the close of the last daily bar of the history server on or before the day. */
public class FuturesTermStructureJobTest {
    private static MarketDataContract s_aapl;
    private static MarketDataContract s_eur;
    /** The stand-in's daily closes of AAPL by day, yyyyMMdd. */
    private static Map<String, Double> s_closes;

    @BeforeClass
    public static void logIn() throws Exception {
        // the session of the other jobs, whose class is private to their package
        java.lang.reflect.Method start = Class.forName("jclient.LoggedInSession").getDeclaredMethod("start");
        start.setAccessible(true);
        AppContext context = (AppContext) start.invoke(null);
        // the language bundles that the start loads, which word the header's status
        LanguageSupport.load();
        BlockingQueue<MarketDataContract> found = new LinkedBlockingQueue<MarketDataContract>();
        context.getServices().requestContract(1001, null, "test", found::add);
        s_aapl = found.poll(20, TimeUnit.SECONDS);
        context.getServices().requestContract(3001, null, "test", found::add);
        s_eur = found.poll(20, TimeUnit.SECONDS);
        s_closes = StandInHistory.closes(1001);
    }

    private static DayCalendar day(String yyyyMMdd, int daysLater) throws Exception {
        DayCalendar calendar = new DayCalendar();
        calendar.setTime(new SimpleDateFormat("yyyyMMdd").parse(yyyyMMdd));
        calendar.add(Calendar.DATE, daysLater);
        return calendar;
    }

    /** The stand-in's close of AAPL on the last day with a bar on or before the day. */
    private static Double closeOnOrBefore(String yyyyMMdd) {
        Double close = null;
        for (Map.Entry<String, Double> bar : s_closes.entrySet()) {
            close = bar.getKey().compareTo(yyyyMMdd) <= 0 ? bar.getValue() : close;
        }
        return close;
    }

    /** Queries the day as the chart's controller does and waits for the close, or for the error as a string. */
    private static Object query(DayCalendar day) throws Exception {
        BlockingQueue<Object> answers = new LinkedBlockingQueue<Object>();
        Destroyables.Collector collector = Destroyables.newCollector();
        PriceSource source = new PriceSource(Collections.singletonList(s_aapl), collector);
        collector.add(source);
        source.queryHistory(new CustomDate(day), new ValueResolver<CustomDate, Map<MarketDataContract, PriceSample>>() {
            @Override
            public void onValue(CustomDate date, Map<MarketDataContract, PriceSample> closes) {
                answers.add(closes.get(s_aapl).value());
            }

            @Override
            public void onError(CustomDate date, String message) {
                answers.add("error: " + message);
            }
        });
        Object answer = answers.poll(20, TimeUnit.SECONDS);
        collector.destroy();
        return answer;
    }

    /** The Saturday after the history's first Friday has no bar: the Friday's close is the day's. */
    @Test
    public void answersADayInsideTheHistoryWithTheLastCloseOnOrBeforeIt() throws Exception {
        for (Map.Entry<String, Double> bar : s_closes.entrySet()) {
            if (day(bar.getKey(), 0).get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
                assertEquals(bar.getValue(), query(day(bar.getKey(), 1)));
                return;
            }
        }
        throw new AssertionError("no Friday in the history");
    }

    /**
     * The window's default days, a week and a month back, get their closes from the history, and
     * the Change chart counts each later day from the earliest: its row is the earliest day's
     * close less the day's price.
     */
    @Test
    public void theChangeChartCountsEachDayFromTheEarliestDay() throws Exception {
        FutTermModel model = new FutTermModel(new FutTermContent());
        BlockingQueue<PriceDataset> rules = new LinkedBlockingQueue<PriceDataset>();
        model.addListener(new WintabCallback() {
            @Override
            public void onEvent(ModelEvent event) {
                if (event instanceof ChartDataEvent) {
                    rules.add(((ChartDataEvent) event).getRule());
                }
            }
        });
        model.setSecurityInfo(s_aapl);
        PriceDataset prices = rules.poll(20, TimeUnit.SECONDS);
        CustomDate weekAgo = CustomDate.DEFAULT_FIRST;
        CustomDate monthAgo = CustomDate.DEFAULT_SECOND;
        long end = System.currentTimeMillis() + 20000;
        while ((prices.getValue(monthAgo, "AAPL") == null || prices.getValue(weekAgo, "AAPL") == null)
                && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        model.destroy();
        assertEquals(closeOnOrBefore(monthAgo.getDate()), prices.getValue(monthAgo, "AAPL"));
        assertEquals(closeOnOrBefore(weekAgo.getDate()), prices.getValue(weekAgo, "AAPL"));
        assertEquals(Arrays.asList(monthAgo, weekAgo, CustomDate.LAST_CLOSE, CustomDate.CURRENT), prices.getRowKeys());
        ReadOnlyCategoryDataset<String, CustomDate> change = prices.toDataset();
        assertEquals(Arrays.asList(weekAgo, CustomDate.LAST_CLOSE, CustomDate.CURRENT), change.getRowKeys());
        assertEquals(closeOnOrBefore(monthAgo.getDate()) - closeOnOrBefore(weekAgo.getDate()),
                change.getValue(weekAgo, "AAPL").doubleValue(), 1e-9);
    }

    /** The header names the days that have no history (EUR has none but the current day's) by their date. */
    @Test
    public void theHeaderNamesTheDaysWithoutHistoryByDate() throws Exception {
        FutTermModel model = new FutTermModel(new FutTermContent());
        BlockingQueue<String> statuses = new LinkedBlockingQueue<String>();
        model.addListener(new WintabCallback() {
            @Override
            public void onEvent(ModelEvent event) {
                if (event instanceof WintabDataRef) {
                    statuses.add(event.toString());
                }
            }
        });
        model.setSecurityInfo(s_eur);
        String expected = Language.getString("No_historical_data_for_sth",
                CustomDate.DEFAULT_FIRST.getDate() + ", " + CustomDate.DEFAULT_SECOND.getDate());
        String status;
        String last = null;
        while ((status = statuses.poll(20, TimeUnit.SECONDS)) != null && !status.equals(expected)) {
            last = status;
        }
        model.destroy();
        assertEquals(expected, status == null ? last : status);
    }

    /** The day before the history's first bar has none on or before it. */
    @Test
    public void aDayBeforeTheFirstBarIsAnError() throws Exception {
        Object answer = query(day(s_closes.keySet().iterator().next(), -1));
        assertEquals(true, answer instanceof String && ((String) answer).startsWith("error"));
    }
}
