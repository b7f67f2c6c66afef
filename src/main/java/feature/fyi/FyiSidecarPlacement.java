package feature.fyi;

import java.awt.Component;
import java.awt.Window;

import feature.sidecar.ListBaseSidecarWindow;

/**
 * Where the FYI sidecar opens: its owner window, the component that it is placed by and its
 * options.
 */
final class FyiSidecarPlacement {
    final Window owner;
    final Component content;
    final ListBaseSidecarWindow.Option[] options;

    FyiSidecarPlacement(Window owner, Component content, ListBaseSidecarWindow.Option... options) {
        this.owner = owner;
        this.content = content;
        this.options = options;
    }
}
