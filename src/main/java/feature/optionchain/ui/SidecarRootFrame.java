package feature.optionchain.ui;

import javax.swing.plaf.basic.BasicRootPaneUI;

import veldaren.sidecar.SidecarRootPane;
import veldaren.sidecar.SidecarRootPaneUI;
import veldaren.sidecar.SidecarWindow;

/**
 * The root pane of a sidecar whose look a subclass chooses: the UI that createRootPaneUI gives is
 * installed once the pane is built.
 */
public class SidecarRootFrame extends SidecarRootPane {

    private static final long serialVersionUID = 1L;

    public SidecarRootFrame(SidecarWindow sidecarWindow) {
        super(sidecarWindow);
        setUI(createRootPaneUI(sidecarWindow));
    }

    /** The UI of the root pane; by default the one of every sidecar. */
    protected BasicRootPaneUI createRootPaneUI(SidecarWindow sidecarWindow) {
        return new SidecarRootPaneUI(sidecarWindow);
    }
}
