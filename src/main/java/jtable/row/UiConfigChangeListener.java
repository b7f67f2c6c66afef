/*
 * Swing change listener that forwards every change event to its owning row model's
 * onUiConfigChanged, ignoring the event itself.
 */
package jtable.row;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class UiConfigChangeListener implements ChangeListener {
    final RowModel owner;

    UiConfigChangeListener(RowModel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        owner.onUiConfigChanged();
    }
}
