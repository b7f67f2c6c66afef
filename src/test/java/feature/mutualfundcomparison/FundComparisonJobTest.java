package feature.mutualfundcomparison;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

import belvalio.Settings;
import jclient.AppContext;
import jclient.MarketDataContract;
import solleza.xml.ResultSetBar;

/**
 * The fund comparison: a fund's direct comparison fills its series, and a switch to no fund leaves
 * the series empty, also when the earlier fund's bars answer late.
 */
public class FundComparisonJobTest {
    @Test
    public void lateBarsOfTheFundComparedBeforeLeaveTheSeriesEmpty() throws Exception {
        Settings settings = new Settings();
        settings.getMutualFundSettings().setComparisonTipShown(true);
        AppContext.getInstance().setSettings(settings);
        FundComparisonModel model = new MutualFundTabContext(new MutualFundComparisonContent()).getEventSource();
        model.setContract(MarketDataContract.forConid(7101));
        MarketDataContract compared = MarketDataContract.forConid(7102);
        FundComparisonResult result = new FundComparisonResult(new MarketDataContract[] {model.getContract(), compared}, 10);
        FundComparisonModel.getDirectResults(model).receive(result);
        settle();
        // The bars come from the test, whether or not a session answers the updater's queries.
        FundComparisonModel.getDirectResults(model).applyResult(model.getContract(), new ResultSetBar("own"));
        FundComparisonModel.getDirectResults(model).applyResult(compared, new ResultSetBar("compared"));
        settle();
        assertSame(result, model.getFirstSeries().getResult());

        model.setContract(null);
        FundComparisonModel.getDirectResults(model).applyResult(compared, new ResultSetBar("late"));
        settle();
        assertNull("the earlier fund's comparison is shown under no fund", model.getFirstSeries().getResult());
    }

    /** Waits for the tasks that the session's single worker runs in order. */
    private static void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            AppContext.getInstance().getExecutor().submit(() -> { }).get(20, TimeUnit.SECONDS);
        }
    }
}
