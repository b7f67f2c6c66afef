package feature.portfoliobuilder.ui;

import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import feature.backtesting.data.BacktestPortfolioConfig;
import feature.backtesting.data.PortfolioDetails;

/**
 * The performance measures of a backtested strategy: one row each, with the strategy's value and
 * the benchmark's. In percent mode the values are shares; otherwise amounts where a measure
 * allows it.
 */
class PerformanceDetailPanel extends JPanel {
    private final JLabel m_title = new JLabel();
    private final JLabel[] m_labels = new JLabel[BacktestingStrategyPerformanceDetailsTag.values().length];
    private final JLabel[] m_values = new JLabel[m_labels.length];
    private final JLabel[] m_benchmarks = new JLabel[m_labels.length];
    private BacktestPortfolioConfig m_data = BacktestPortfolioConfig.EMPTY;
    private boolean m_percent;

    PerformanceDetailPanel() {
        super(new GridLayout(0, 3, 5, 2));
        setOpaque(false);
        add(m_title);
        add(new JLabel());
        add(new JLabel());
        for (BacktestingStrategyPerformanceDetailsTag tag : BacktestingStrategyPerformanceDetailsTag.values()) {
            int i = tag.ordinal();
            m_labels[i] = new JLabel(tag.getLabel());
            m_values[i] = new JLabel();
            m_benchmarks[i] = new JLabel();
            add(m_labels[i]);
            add(m_values[i]);
            add(m_benchmarks[i]);
        }
    }

    void applyFont(Font font) {
        m_title.setFont(font.deriveFont(Font.BOLD));
        for (int i = 0; i < m_labels.length; i++) {
            m_labels[i].setFont(font);
            m_values[i].setFont(font);
            m_benchmarks[i].setFont(font);
        }
    }

    void setRuleName(String name) {
        m_title.setText(name);
    }

    /**
     * Percent mode on (true) shows shares; off shows amounts.
     */
    void setEditable(boolean percent) {
        m_percent = percent;
        refresh();
    }

    void setPerformanceData(BacktestPortfolioConfig data) {
        m_data = data == null ? BacktestPortfolioConfig.EMPTY : data;
        refresh();
    }

    void update(String name, boolean percent, BacktestPortfolioConfig data) {
        m_title.setText(name);
        m_percent = percent;
        setPerformanceData(data);
    }

    private void refresh() {
        PortfolioDetails details = m_data.getDetails();
        details.setAbsolute(!m_percent);
        for (BacktestingStrategyPerformanceDetailsTag tag : BacktestingStrategyPerformanceDetailsTag.values()) {
            m_values[tag.ordinal()].setText(details.formatTotal(tag));
            m_benchmarks[tag.ordinal()].setText(details.hasBenchmark() ? details.formatBench(tag) : "");
        }
    }
}
