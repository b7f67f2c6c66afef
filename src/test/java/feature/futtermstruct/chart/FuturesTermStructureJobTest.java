package feature.futtermstruct.chart;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import app.dependency.ValueResolver;
import com.ib.jolt.util.Destroyables;
import feature.volatilitylab.base.CustomDate;
import jclient.AppContext;
import jclient.Contract2;
import jutils.DayCalendar;
import solleza.data.ColumnSpecBuilder;
import standin.StandInHistory;

/** The term structure's earlier days: the close of the last daily bar of the history server on or before the day. */
public class FuturesTermStructureJobTest {
    private static Contract2 s_aapl;
    /** The stand-in's daily closes of AAPL by day, yyyyMMdd. */
    private static Map<String, Double> s_closes;

    @BeforeClass
    public static void logIn() throws Exception {
        // the session of the other jobs, whose class is private to their package
        java.lang.reflect.Method start = Class.forName("jclient.LoggedInSession").getDeclaredMethod("start");
        start.setAccessible(true);
        AppContext context = (AppContext) start.invoke(null);
        BlockingQueue<Contract2> found = new LinkedBlockingQueue<Contract2>();
        context.getServices().requestContract(1001, null, "test", found::add);
        s_aapl = found.poll(20, TimeUnit.SECONDS);
        s_closes = StandInHistory.closes(1001);
    }

    private static DayCalendar day(String yyyyMMdd, int daysLater) throws Exception {
        DayCalendar calendar = new DayCalendar();
        calendar.setTime(new SimpleDateFormat("yyyyMMdd").parse(yyyyMMdd));
        calendar.add(Calendar.DATE, daysLater);
        return calendar;
    }

    /** Queries the day as the chart's controller does and waits for the close, or for the error as a string. */
    private static Object query(DayCalendar day) throws Exception {
        BlockingQueue<Object> answers = new LinkedBlockingQueue<Object>();
        Destroyables.Collector collector = Destroyables.newCollector();
        PriceSource source = new PriceSource(Collections.singletonList(s_aapl), collector);
        collector.add(source);
        source.queryHistory(new CustomDate(day), new ValueResolver<CustomDate, Map<Contract2, ColumnSpecBuilder>>() {
            @Override
            public void onValue(CustomDate date, Map<Contract2, ColumnSpecBuilder> closes) {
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

    /** The Change chart: each earlier day's row is the current price less that day's close; the current prices are its base. */
    @Test
    public void theChangeOfADayIsTheCurrentPriceLessItsClose() {
        DayCalendar calendar = new DayCalendar();
        calendar.set(2025, Calendar.FEBRUARY, 7);
        CustomDate earlier = new CustomDate(calendar);
        HistoryDataset dataset = new HistoryDataset(Collections.singletonMap("AAPL", s_aapl),
                java.util.Arrays.asList(earlier, CustomDate.LAST_CLOSE, CustomDate.CURRENT));
        dataset.putPrices(CustomDate.CURRENT, Collections.singletonMap(s_aapl, new ColumnSpecBuilder(190.20, 0, true)));
        dataset.putPrices(CustomDate.LAST_CLOSE, Collections.singletonMap(s_aapl, new ColumnSpecBuilder(189.50, 0, true)));
        dataset.putPrices(earlier, Collections.singletonMap(s_aapl, new ColumnSpecBuilder(189.87, 0, true)));
        com.ib.chart.data.ReadOnlyCategoryDataset<String, CustomDate> change = dataset.toDataset();
        assertEquals(java.util.Arrays.asList(CustomDate.LAST_CLOSE, earlier), change.getRowKeys());
        assertEquals(0.70, change.getValue(CustomDate.LAST_CLOSE, "AAPL").doubleValue(), 1e-9);
        assertEquals(0.33, change.getValue(earlier, "AAPL").doubleValue(), 1e-9);
    }

    /** The day before the history's first bar has none on or before it. */
    @Test
    public void aDayBeforeTheFirstBarIsAnError() throws Exception {
        Object answer = query(day(s_closes.keySet().iterator().next(), -1));
        assertEquals(true, answer instanceof String && ((String) answer).startsWith("error"));
    }
}
