package feature.selector.menu;

import veldaren.sidecar.SidecarDisplayMode;

/**
 * The looks of the selector menus.
 */
public final class SelectorMenu {
    /** How the popup of a selector menu is shown: a plain window that hides while its owner moves. */
    public static final SidecarDisplayMode POPUP_STYLE = SidecarDisplayMode.OPAQUE;

    private SelectorMenu() {
    }
}
