package feature.backtesting.data;

import obtator.trader.common.DerivativeManagerHolder;

import trader.common.tag.TimeTagLabels;

/**
 * Runs the strategy of one tile model: it asks the feed for the amount to invest and then scans
 * for the investments of the model's template.
 */
public class ScanController implements DerivativeManagerHolder {
    private final PriceCalculator m_owner;
    private final BacktestingTileModel m_model;
    private final StrategyRunListener m_listener;
    private final PriceFeed m_feed;
    private StrategyLoadTask m_task;
    private volatile boolean m_destroyed;

    ScanController(PriceCalculator owner, BacktestingTileModel model, StrategyRunListener listener) {
        m_owner = owner;
        m_model = model;
        m_listener = listener;
        m_feed = new PriceFeed(model);
    }

    /**
     * Asks for the amount to invest; the scan follows once it is known.
     */
    public void start() {
        BacktestingToolTemplate template = m_model.getTemplate();
        if (m_destroyed) {
            return;
        }
        if (template == null) {
            m_listener.onError(TimeTagLabels.NO_TEMPLATE.text());
            return;
        }
        m_feed.request(new PriceCallback(m_owner, m_feed, m_model, template));
    }

    boolean isFor(BacktestingTileModel model, PriceFeed feed) {
        return m_model == model && m_feed == feed;
    }

    boolean isDestroyed() {
        return m_destroyed;
    }

    /**
     * Scans for the template's investments with the amount; a scan already running is dropped.
     */
    void run(BacktestingToolTemplate template, double amount) {
        if (m_destroyed) {
            return;
        }
        if (m_task != null) {
            m_task.destroy();
        }
        m_task = new StrategyLoadTask(m_listener, template, amount);
        m_task.start();
    }

    @Override
    public void destroy() {
        m_destroyed = true;
        if (m_task != null) {
            m_task.destroy();
        }
        m_owner.remove(this);
    }
}
