package feature.selector;

import java.awt.Component;

import javax.swing.Icon;

import feature.ui.FeatureUiModel;

/**
 * What a list of selectable items tells the renderer about each item: its state, its weight in
 * the list and how its cell is built.
 *
 * @param <T> the type of the items
 */
public interface SelectableItemModel<T> {

    Icon getBaseIcon();

    /**
     * @return the icon of an item that has no icon of its own
     */
    Icon getFallbackIcon();

    /**
     * @return the state of the check box of the item, null for an item without one
     */
    TristateCheckBox.State getState(T element);

    /**
     * @return the view model of the item, null for an item without one
     */
    FeatureUiModel getUiModel(T element);

    Selectable asDataModel(T object);

    /**
     * @return the weight of the item: items of a higher priority come first
     */
    int getPriority(T object);

    /**
     * @return true if the items are marked as new
     */
    boolean isMarked();

    /**
     * @param list the list or table the cell is in
     */
    Component buildCell(Object list, T value, boolean selected, boolean marked, boolean enabled, int index,
                        boolean focused);
}
