package jtable.layout;

import java.util.Observable;

import jcolumn.Layout;

/**
 * An entry whose {@link Layout} is managed by a layout controller.
 */
public interface LayoutEntry extends LayoutProvider {

    /**
     * Returns the observable over which changes are signaled.
     * <p>
     * 
     * @return the observable.
     */
    Observable getObservable();

    /**
     * Returns the name of the wrapped entity.
     * <p>
     * 
     * @return the name as a {@link String} instance.
     */
    String getName();

    /**
     * Sets the specified layout.
     * <p>
     * 
     * @param layout
     *            The layout to be set.
     */
    void setLayout(Layout layout);

    /**
     * Returns the UI entry being layout controlled.
     * <p>
     * 
     * @return the controlled table as a {@link LayoutListener} instance.
     */
    LayoutListener getTable();

    /**
     * Updates this entry from the specified layout.
     * <p>
     * 
     * @param layout
     *            The source layout.
     */
    void updateLayout(Layout layout);

    /**
     * Refreshes this entry.
     */
    void refresh();

}
