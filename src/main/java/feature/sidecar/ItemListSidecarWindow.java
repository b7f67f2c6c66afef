package feature.sidecar;

import java.awt.Window;

import feature.desktop.DesktopBase;

import veldaren.sidecar.SidecarLayoutBase;

/**
 * A sidecar that lists items of one desktop: it belongs to that desktop and attaches only to it.
 */
public class ItemListSidecarWindow<D extends SidecarItem<I>, I> extends ListBaseSidecarWindow<D, I> {
    private final DesktopBase ownerDesktop;

    public ItemListSidecarWindow(Window parent, DesktopBase ownerDesktop, SidecarLayoutBase layout,
            SideCarModel<ListBaseSidecarWindow<D, I>, D, I>[] tabs, Option... options) {
        super(parent, ownerDesktop, layout, tabs, options);
        this.ownerDesktop = ownerDesktop;
    }

    public DesktopBase getOwnerDesktop() {
        return ownerDesktop;
    }

    /**
     * Whether the sidecar may move to the desktop.
     */
    public boolean canAttachTo(DesktopBase desktop) {
        return desktop == ownerDesktop;
    }
}
