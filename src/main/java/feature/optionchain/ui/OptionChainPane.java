package feature.optionchain.ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import trader.common.factory.Contract2;

/**
 * The panel of the application's option chain.
 */
public class OptionChainPane extends JPanel implements Contract2 {

    private static final long serialVersionUID = 1L;

    public OptionChainPane() {
        super(new BorderLayout());
    }
}
