package jtable.layout;

import jcolumn.Layout;

/**
 * A visitor for applying a (class-specific) action to an instance of
 * {@link Layout}.
 */
public interface LayoutVisitor {

    /**
     * Applies this visitor to the specified layout instance.
     * <p>
     * 
     * @param layout
     *            The layout to which this visitor is applied.
     */
    void apply(Layout layout);

}
