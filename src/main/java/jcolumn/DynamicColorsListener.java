package jcolumn;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enables or disables the colour controls of a {@link ColumnColorDialog} when its dynamic colours
 * box is toggled.
 */
class DynamicColorsListener implements ActionListener {
    final ColumnColorDialog owner;

    DynamicColorsListener(ColumnColorDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        ColumnColorDialog.onDynamicColorsChanged(owner);
    }
}
