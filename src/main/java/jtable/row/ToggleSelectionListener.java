package jtable.row;

/**
 * Is told when rows are ticked or unticked.
 */
public interface ToggleSelectionListener {

    void selectionToggled(ToggleSelectionEvent event);
}
