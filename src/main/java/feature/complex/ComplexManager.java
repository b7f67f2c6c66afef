package feature.complex;

import javax.swing.JFrame;

import belvalio.ComplexContent;
import belvalio.ComplexFlavor;
import belvalio.WindowConfiguration;
import trader.common.SecondaryWindowSlot;
import trader.common.factory.ToolWindow;
import trader.common.factory.WindowFactory;

/**
 * Manages the complex windows of the application in one flavor: it opens them, new or with the
 * content of a saved window, and saves and copies them under the flavor's window name.
 */
public class ComplexManager implements ToolWindow, WindowFactory {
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

    /** Opens a complex window with the complex content of the old window, or with a new one. */
    @Override
    public void createWindow(int newViewNum, WindowConfiguration oldViewWindowConfig, SecondaryWindowSlot windowSlot) {
        ComplexContent content = null;
        for (int i = 0; oldViewWindowConfig != null && i < oldViewWindowConfig.getContentCount(); i++) {
            if (oldViewWindowConfig.getContent(i) instanceof ComplexContent) {
                content = (ComplexContent) oldViewWindowConfig.getContent(i);
            }
        }
        if (content == null) {
            content = new ComplexContent(flavor);
        }
        String title = content.getFlavor().tag().getText();
        String underlying = content.getUnderlying() == null ? "" : " " + content.getUnderlying();
        ComplexPanel window = new ComplexPanel(title + underlying, content.getLocation());
        content.attachWindow(window);
        JFrame frame = new JFrame(title);
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.getContentPane().add(window);
        frame.pack();
        frame.setVisible(true);
    }
}
