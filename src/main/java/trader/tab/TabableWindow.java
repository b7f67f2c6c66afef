package trader.tab;

import veldaren.sidecar.SidecarOwner;

/**
 * A window that holds one tab and keeps sidecars beside it.
 */
public interface TabableWindow extends SidecarOwner {
	TabContent getTab();
}
