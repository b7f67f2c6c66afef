package feature.desktop.sidecar;

import java.awt.Window;

import veldaren.sidecar.SidecarManager;
import veldaren.sidecar.SidecarType;

/**
 * What a desktop sidecar is opened from: the window it is placed beside, its owner, the manager
 * that keeps the owner's sidecars, its type, and the content it starts with.
 */
public class SidecarSpec {
    private final Window window;
    private final SidecarOwner owner;
    private final SidecarManager manager;
    private final SidecarType type;
    private final Object content;

    public SidecarSpec(Window window, SidecarOwner owner, SidecarManager manager, SidecarType type, Object content) {
        this.window = window;
        this.owner = owner;
        this.manager = manager;
        this.type = type;
        this.content = content;
    }

    /**
     * The window that the sidecar is placed beside.
     */
    public Window getOwner() {
        return owner == null ? window : owner.getWindow();
    }
}
