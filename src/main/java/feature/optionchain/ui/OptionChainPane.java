package feature.optionchain.ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The panel of the application's option chain.
 */
public class OptionChainPane extends JPanel {

    private static final long serialVersionUID = 1L;

    public OptionChainPane() {
        super(new BorderLayout());
    }
}
