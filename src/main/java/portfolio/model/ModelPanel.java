package portfolio.model;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

import feature.wizard.Refreshable;

import jutils.ErrorLog;

/**
 * The share of a model's cash that a withdrawal takes, chosen on a slider from 0 to 100 percent;
 * the amount it comes to and the cash that stays in the model follow the slider.
 */
class ModelPanel extends JPanel {
    final WithdrawCashFromModelWizard wizard;
    final JLabel valueLabel = new JLabel();
    private final JLabel m_totalsLabel = new JLabel();
    private final JSlider m_slider = new JSlider(0, 100);
    private final Rebalancer m_rebalancer;

    ModelPanel(WithdrawCashFromModelWizard wizard, Refreshable refreshable) {
        super(new BorderLayout());
        this.wizard = wizard;
        m_rebalancer = new Rebalancer(refreshable);
        m_slider.setValue((int) Math.round(WithdrawCashFromModelWizard.getTransferPercentage(wizard) * 100));
        m_slider.setMajorTickSpacing(25);
        m_slider.setPaintTicks(true);
        m_slider.setPaintLabels(true);
        m_slider.addChangeListener(new SliderCommitTask(this, wizard));
        JPanel labels = new JPanel(new GridLayout(2, 1));
        labels.add(valueLabel);
        labels.add(m_totalsLabel);
        add(m_slider, BorderLayout.CENTER);
        add(labels, BorderLayout.SOUTH);
        updateTotals(this);
    }

    Rebalancer getRebalancer() {
        return m_rebalancer;
    }

    static JSlider getSlider(ModelPanel panel) {
        return panel.m_slider;
    }

    /** Shows the cash that stays in the model after the withdrawal. */
    static void updateTotals(ModelPanel panel) {
        double invested = WithdrawCashFromModelWizard.getInvestedTotal(panel.wizard);
        double left = invested * (1 - WithdrawCashFromModelWizard.getTransferPercentage(panel.wizard));
        panel.m_totalsLabel.setText("Left in the model: " + ErrorLog.formatAmount(left));
    }
}
