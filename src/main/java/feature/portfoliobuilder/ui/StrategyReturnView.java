package feature.portfoliobuilder.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;

import feature.backtesting.data.BacktestPortfolioConfig;

import trader.common.tag.TimeTagLabels;

/**
 * The view of a strategy's return in the chart tile: the tested period up to the last date, and
 * the total return of the strategy, as a share or, with the flag off, as an amount.
 */
public class StrategyReturnView extends JPanel {
    private final Component m_owner;
    private final JLabel m_header = new JLabel();
    private final JLabel m_value = new JLabel();
    private final JLabel m_benchmark = new JLabel();
    private BacktestPortfolioConfig m_config = BacktestPortfolioConfig.EMPTY;
    private String m_period;
    private Date m_date;
    private boolean m_percent = true;

    public StrategyReturnView(Component owner) {
        super(new BorderLayout());
        m_owner = owner;
        setOpaque(false);
        add(m_header, BorderLayout.NORTH);
        add(m_value, BorderLayout.CENTER);
        add(m_benchmark, BorderLayout.SOUTH);
    }

    public void setConfig(BacktestPortfolioConfig config) {
        m_config = config == null ? BacktestPortfolioConfig.EMPTY : config;
        refresh();
    }

    public void setData(BacktestPortfolioConfig data) {
        setConfig(data);
    }

    public void setPeriod(String period) {
        m_period = period;
        refresh();
    }

    public void setDate(Date date) {
        m_date = date;
        refresh();
    }

    /**
     * True shows the return as an amount, false as a share.
     */
    public void setFlag(boolean absolute) {
        m_percent = !absolute;
        refresh();
    }

    @Override
    public void setFont(java.awt.Font font) {
        super.setFont(font);
        if (m_header != null) {
            m_header.setFont(font);
            m_value.setFont(font);
            m_benchmark.setFont(font);
        }
    }

    private void refresh() {
        StringBuilder header = new StringBuilder(m_config.getDescription());
        if (m_period != null) {
            header.append(" (").append(m_period).append(')');
        }
        if (m_date != null) {
            header.append(' ').append(DateFormat.getDateInstance(DateFormat.MEDIUM).format(m_date));
        }
        m_header.setText(header.toString());
        m_config.getDetails().setAbsolute(!m_percent);
        m_value.setText(m_config.getDetails().formatTotal(BacktestingStrategyPerformanceDetailsTag.TOTAL_RETURN));
        // The benchmark's return over the same period, when the backtest names one.
        m_benchmark.setText(m_config.getDetails().hasBenchmark() ? TimeTagLabels.BENCHMARK.getText() + ": "
                + m_config.getDetails().formatBench(BacktestingStrategyPerformanceDetailsTag.TOTAL_RETURN) : "");
        m_owner.repaint();
    }

    /**
     * Drops the data the view shows.
     */
    public void destroy() {
        m_config = BacktestPortfolioConfig.EMPTY;
        removeAll();
    }
}
