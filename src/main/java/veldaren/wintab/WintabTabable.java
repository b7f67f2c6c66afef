package veldaren.wintab;

import java.awt.Component;

import javax.swing.SwingUtilities;

/**
 * A part of a window tab that follows the model events of the tab.
 */
public interface WintabTabable {

    /** Called with each model event of the tab; a part that does not follow them ignores it. */
    default void modelChanged(ModelEvent event) {
    }

    /**
     * Returns the context of the window tab that holds this part: the nearest enclosing component
     * that is a context, or null when there is none.
     */
    @SuppressWarnings("unchecked")
    default <T> T getContext() {
        if (!(this instanceof Component)) {
            return null;
        }
        for (Component c = SwingUtilities.getRoot((Component) this) == this ? null : ((Component) this).getParent();
                c != null; c = c.getParent()) {
            if (c instanceof WindowTabContext) {
                return (T) c;
            }
        }
        return null;
    }

    /**
     * The component over which the contract lookup of this part opens: the part itself when it is
     * a component.
     */
    default Component getLookupOwner() {
        return this instanceof Component ? (Component) this : null;
    }
}
