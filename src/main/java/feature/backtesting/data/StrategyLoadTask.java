package feature.backtesting.data;

import belvalio.ScannerContent;

import jclient.currency.CurrencyAmount;

import trader.common.tag.TimeTagLabels;

/**
 * One scan for the investments of a template, made for the amount to invest; its outcome goes to
 * the listener's tile model.
 */
public class StrategyLoadTask {
    final StrategyRunListener owner;
    final BacktestingToolTemplate template;
    final double amount;
    private ContractFilterScanner m_scanner;
    private PerformanceScanner m_backtest;

    StrategyLoadTask(StrategyRunListener owner, BacktestingToolTemplate template, double amount) {
        this.owner = owner;
        this.template = template;
        this.amount = amount;
    }

    void start() {
        ScannerContent content = BacktestingSubscriptions.createScannerContent(template);
        if (content == ScannerContent.NULL) {
            owner.onError(TimeTagLabels.UNAVAILABLE.text());
            return;
        }
        m_scanner = new ContractFilterScanner(this, content, template);
        m_scanner.subscribe();
    }

    /**
     * Backtests the template for the model with the amount; a backtest still running is dropped.
     */
    void backtest(BacktestingTileModel model, CurrencyAmount amount) {
        if (m_backtest != null) {
            m_backtest.destroy();
        }
        m_backtest = new PerformanceScanner(model, template, amount);
        m_backtest.start();
    }

    void destroy() {
        if (m_scanner != null) {
            m_scanner.destroy();
        }
        if (m_backtest != null) {
            m_backtest.destroy();
        }
    }
}
