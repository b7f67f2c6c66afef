/*
 * Size queries recompute from the layout only while the wrapped component is still this panel's
 * child. Once Swing reparents it, the last computed values are returned unchanged.
 */
package feature.tabs;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;

/** Wraps a component and keeps its last sizes while the component is attached elsewhere. */
@SuppressWarnings("serial")
public class TabContentWrapper extends JPanel {
    private final JComponent wrapped;
    private Dimension preferredSize;
    private Dimension minimumSize;

    public TabContentWrapper(JComponent wrapped) {
        super(new BorderLayout());
        this.wrapped = wrapped;
        add(this.wrapped);
        // Seeds the cache right after the child is added, so a component moved away before any
        // size query still has sizes to report.
        preferredSize = super.getPreferredSize();
        minimumSize = super.getMinimumSize();
    }

    @Override
    public Dimension getPreferredSize() {
        if (!DesktopTabContainer.debugFlag && wrapped.getParent() == this) {
            preferredSize = super.getPreferredSize();
        }
        return preferredSize;
    }

    @Override
    public Dimension getMinimumSize() {
        if (!DesktopTabContainer.debugFlag && wrapped.getParent() == this) {
            minimumSize = super.getMinimumSize();
        }
        return minimumSize;
    }
}
