package feature.mainwin;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseAdapter;

import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;

import jclient.MainFrame;

import veldaren.overlay.ComponentVisitor;

/**
 * The size controls of the main window: the browse size and the scale size, each applied to the
 * main frame whenever it changes.
 */
public class MainFrameSizeControls {
    private static final int MIN_SIZE = 50;
    private static final int MAX_SIZE = 200;

    private final MainFrame mainFrame;
    private final BoundedRangeModel browseSizeModel = new DefaultBoundedRangeModel(100, 0, MIN_SIZE, MAX_SIZE);
    private final BoundedRangeModel scaleSizeModel = new DefaultBoundedRangeModel(100, 0, MIN_SIZE, MAX_SIZE);

    public MainFrameSizeControls(MainFrame mainFrame) {
        this.mainFrame = mainFrame;
        browseSizeModel.addChangeListener(new BrowseSizeListener(this));
        scaleSizeModel.addChangeListener(new ScaleSizeListener(this));
    }

    /**
     * Takes the mouse adapter off the component and everything inside it.
     */
    public void removeMouseAdapter(Component root, MouseAdapter adapter) {
        visit(root, new MouseListenerRemover(this, adapter));
    }

    private static boolean visit(Component component, ComponentVisitor visitor) {
        if (!visitor.visit(component)) {
            return false;
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                if (!visit(child, visitor)) {
                    return false;
                }
            }
        }
        return true;
    }

    static MainFrame getMainFrame(MainFrameSizeControls owner) {
        return owner.mainFrame;
    }

    static BoundedRangeModel getBrowseSizeModel(MainFrameSizeControls owner) {
        return owner.browseSizeModel;
    }

    static BoundedRangeModel getScaleSizeModel(MainFrameSizeControls owner) {
        return owner.scaleSizeModel;
    }
}
