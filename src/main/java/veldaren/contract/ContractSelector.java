package veldaren.contract;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

import jclient.MarketDataContract;

/**
 * A control that selects a window's contract, and the helpers that put such controls into
 * window headers.
 */
public interface ContractSelector
{
    void setContract(MarketDataContract contract);

    /**
     * Puts the selector's component in a transparent panel.
     */
    static JPanel wrap(Component selector)
    {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        panel.add(selector, BorderLayout.WEST);
        return panel;
    }

    /**
     * The header component that shows the panel.
     */
    static JComponent createFor(JPanel panel)
    {
        return panel;
    }

    /**
     * A header component without a selector.
     */
    static JComponent createEmpty()
    {
        JPanel panel = new JPanel();
        panel.setOpaque(false);
        return panel;
    }
}
