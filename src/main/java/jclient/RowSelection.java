package jclient;

import feature.selector.TristateCheckBox;

/**
 * The selection of the rows of a table: the row item selected last, and the state that the
 * row's check box shows.
 */
public interface RowSelection {
    /** The selected row item, or null when none is selected. */
    Object getSelected();

    TristateCheckBox.State state();
}
