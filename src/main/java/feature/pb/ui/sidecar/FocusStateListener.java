/*
 * Keeps the filter panel's focused flag in step with keyboard focus: gaining focus sets it to true
 * and losing focus sets it to false.
 */
package feature.pb.ui.sidecar;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class FocusStateListener
        implements FocusListener {
    final FilterPanel owner;

    FocusStateListener(FilterPanel filterPanel) {
        this.owner = filterPanel;
    }

    @Override
    public void focusLost(FocusEvent focusEvent) {
        FilterPanel.setFocused(this.owner, false);
    }

    @Override
    public void focusGained(FocusEvent focusEvent) {
        FilterPanel.setFocused(this.owner, true);
    }
}
