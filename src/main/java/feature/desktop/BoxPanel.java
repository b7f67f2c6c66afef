package feature.desktop;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import feature.font.FontAdapter;

import veldaren.plaf.FontUpdatable;

/**
 * Panel that arranges components horizontally via {@link BoxLayout}
 * with {@code X_AXIS} orientation.
 * <p>
 * Implements {@link FontUpdatable} so that font updates
 * are propagated to all child components that also support it.
 * </p>
 */
class BoxPanel extends JPanel implements FontUpdatable {

    /**
     * Creates a horizontal box panel (or <tt>BoxPanel</tt>)
     * with <tt>BoxLayout</tt> set to
     * <tt>X direction</tt> Axis and adds the given components
     * to it.
     *
     * @param  comps        components for particular position
     *
     */
    BoxPanel(Component... comps) {
        super();
        // BoxLayout needs the panel itself as its target. X_AXIS places the children left to right
        // in the order they were passed.
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        for (Component c : comps) {
            add(c);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void updateFont(final FontAdapter fa) {
        // Only direct children are visited. Children that do not implement FontUpdatable are
        // skipped, so their own children receive no update from here.
        for (Component c : getComponents()) {
            if (c instanceof FontUpdatable) {
                ((FontUpdatable) c).updateFont(fa);
            }
        }
    }
}
