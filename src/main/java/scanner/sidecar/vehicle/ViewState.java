package scanner.sidecar.vehicle;

import java.awt.Component;

/**
 * What a filter panel shows: its component, the model behind it, and a way to show the model's
 * current state again.
 */
public interface ViewState {
    Component getComponent();

    Object getView();

    void refresh();
}
