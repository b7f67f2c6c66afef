package feature.backtesting.data;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import feature.performance.BreakdownRow;
import feature.performance.PerformanceUnit;
import index.IndexDataService;
import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

/**
 * The portfolio builder's benchmark: the index that the tile fetches becomes the benchmark units,
 * which the tile shows once the model announces them.
 */
public class BacktestingBenchmarkJobTest {
    @Test
    public void theFetchedIndexBecomesTheBenchmarkUnits() throws Exception {
        PortfolioBuilderModel tile = new PortfolioBuilderModel(BacktestingModelType.PBI, null);
        BacktestingTileModel model = tile.getModel();
        BlockingQueue<String> shown = new LinkedBlockingQueue<String>();
        tile.addListener(new WintabCallback() {
            @Override
            public void onEvent(ModelEvent event) {
                BacktestingModelChangeEvent change = (BacktestingModelChangeEvent) event;
                if (change.getType() == BacktestingModelEvent.Type.BENCHMARK_UNITS_SET) {
                    // what the tile reads when it hears the event
                    shown.add(names(change.getModel().getBenchmarkUnits()) + " / " + model.getFilteredPerformance().size());
                }
            }
        });
        new IndexFetchTask(model, model, 9001, "SMART").run();
        Map<Integer, Double> composition = new LinkedHashMap<Integer, Double>();
        composition.put(1001, 0.6);
        composition.put(1005, 0.4);
        IndexDataService.getInstance().deliver(9001, composition);
        // the two components, and no filtered performance of the strategy
        assertEquals("1001 0.6 1005 0.4  / 0", shown.poll(20, TimeUnit.SECONDS));
    }

    private static String names(List<BreakdownRow> units) {
        StringBuilder text = new StringBuilder();
        for (BreakdownRow unit : units) {
            text.append(((PerformanceUnit) unit).getContract().getConid()).append(' ').append(unit.getValue()).append(' ');
        }
        return text.toString();
    }
}
