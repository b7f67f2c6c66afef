package pelbetec.selection;

import javax.swing.JComponent;

/**
 * Decides for a selection whether an action is shown and whether it is enabled. Implementations
 * override the checks they need; each check reads the next one of its chain, so an override of
 * any of them takes part:
 * <ul>
 * <li>shown: isVisibleFor, isApplicable, isAvailableFor, isVisible, supportsSelection,
 * acceptsSelection, isSelectable</li>
 * <li>enabled: accepts, isEnabled, isEnabledFor, canExecute, then the shown chain</li>
 * </ul>
 */
public interface SelectionFilter
{
    default boolean isVisibleFor(Selection selection)
    {
        return isApplicable(selection);
    }

    default boolean isApplicable(Selection selection)
    {
        return isAvailableFor(selection);
    }

    /**
     * @return true if the action is available for the selection; by default as isAvailableFor
     */
    default boolean isAvailable(Selection selection)
    {
        return isAvailableFor(selection);
    }

    default boolean isAvailableFor(Selection selection)
    {
        return isVisible(selection);
    }

    default boolean isVisible(Selection selection)
    {
        return supportsSelection(selection);
    }

    default boolean supportsSelection(Selection selection)
    {
        return acceptsSelection(selection);
    }

    default boolean acceptsSelection(Selection selection)
    {
        return isSelectable(selection);
    }

    /**
     * The last check of the shown chain: a selection is accepted unless it holds more items than
     * the action takes.
     */
    default boolean isSelectable(Selection selection)
    {
        return selection == null || allowsMultipleSelection() || selection.getItems().length <= 1;
    }

    default boolean accepts(Selection selection)
    {
        return isEnabled(selection);
    }

    default boolean isEnabled(Selection selection)
    {
        return isEnabledFor(selection);
    }

    default boolean isEnabledFor(Selection selection)
    {
        return canExecute(selection);
    }

    default boolean canExecute(Selection selection)
    {
        return isVisibleFor(selection);
    }

    /**
     * @return true if the action works on several items at once
     */
    default boolean allowsMultipleSelection()
    {
        return true;
    }

    /**
     * @return true if the selection is a cross the action works on
     */
    default boolean isSelectedCross(Selection selection)
    {
        return false;
    }

    /**
     * @return true if the selection can be made a cross
     */
    default boolean isCrossSelectable(Selection selection)
    {
        return isSelectedCross(selection);
    }

    /**
     * Shows the menu of the action for the selection on the component; actions without a menu
     * show nothing.
     */
    default void showContextMenu(JComponent component, Selection selection)
    {
    }
}
