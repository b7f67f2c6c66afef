package feature.optionchain.ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import trader.common.factory.ToolWindow;

/**
 * The panel of the application's option chain.
 */
public class OptionChainPane extends JPanel implements ToolWindow {

    private static final long serialVersionUID = 1L;

    public OptionChainPane() {
        super(new BorderLayout());
    }
}
