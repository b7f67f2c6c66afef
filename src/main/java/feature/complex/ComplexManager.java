package feature.complex;

import javax.swing.JFrame;

import belvalio.ComplexFlavor;
import belvalio.WindowConfiguration;
import trader.common.SecondaryWindowSlot;
import trader.common.factory.Contract2;
import trader.common.factory.WindowFactory;

/**
 * Manages the complex windows of the application in one flavor: it opens them, and saves and
 * copies them under the flavor's window name.
 */
public class ComplexManager implements Contract2, WindowFactory {
    private final ComplexFlavor flavor;

    public ComplexManager(ComplexFlavor flavor) {
        this.flavor = flavor;
    }

    public ComplexFlavor getFlavor() {
        return flavor;
    }

    @Override
    public String getPrimaryName() {
        return flavor.windowName();
    }

    /** Opens a new complex window of the flavor. */
    @Override
    public void createWindow(int newViewNum, WindowConfiguration oldViewWindowConfig, SecondaryWindowSlot windowSlot) {
        ComplexPanel window = new ComplexPanel(flavor.tag().getText(), null);
        JFrame frame = new JFrame(flavor.tag().getText());
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.getContentPane().add(window);
        frame.pack();
        frame.setVisible(true);
    }
}
