package jtable.layout;

import jcolumn.Layout;

/**
 * Provides a {@link Layout} layout.
 */
public interface LayoutProvider {

    /**
     * Returns the wrapped layout.
     * <p>
     * 
     * @return the layout as a {@link Layout} instance.
     */
    Layout getLayout();

}
