package feature.backtesting.data;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the strategies of the tile models: each runner finds the amount a model invests, then
 * scans for the investments of its template with that amount. The runners run again when the
 * tool's configuration changes.
 */
public class PriceCalculator {
    private final BacktestingToolDataManager m_context;
    private final List<ScanController> m_runners = new CopyOnWriteArrayList<ScanController>();

    PriceCalculator(BacktestingToolDataManager context) {
        m_context = context;
        context.addResponseListener(new SidecarResponseListener(this));
    }

    /**
     * A runner of the model's strategy that tells the listener of its outcome; it starts once
     * asked to.
     */
    public ScanController createRunner(BacktestingTileModel model, StrategyRunListener listener) {
        ScanController runner = new ScanController(this, model, listener);
        m_runners.add(runner);
        return runner;
    }

    void remove(ScanController runner) {
        m_runners.remove(runner);
    }

    static BacktestingToolDataManager getContext(PriceCalculator calculator) {
        return calculator.m_context;
    }

    /**
     * Runs the template of the model with the amount that the feed gave.
     */
    static void apply(PriceCalculator calculator, PriceFeed feed, BacktestingTileModel model,
            BacktestingToolTemplate template, double amount) {
        for (ScanController runner : calculator.m_runners) {
            if (runner.isFor(model, feed)) {
                runner.run(template, amount);
            }
        }
    }

    /**
     * Runs every strategy again, for a configuration that changed.
     */
    static void reload(PriceCalculator calculator) {
        for (ScanController runner : calculator.m_runners) {
            runner.start();
        }
    }

    /**
     * Drops the runners whose models are gone.
     */
    static void refresh(PriceCalculator calculator) {
        for (ScanController runner : calculator.m_runners) {
            if (runner.isDestroyed()) {
                calculator.m_runners.remove(runner);
            }
        }
    }
}
