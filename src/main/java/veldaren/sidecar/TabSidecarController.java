package veldaren.sidecar;

import java.awt.Window;

import trader.tab.MultiTabFrame;
import trader.tab.TabContent;
import trader.tab.TabListener;

/**
 * Controls a Sidecar by binding to a TabModel and show/hide the Sidecar when
 * the TabModel is selected/unselected
 * 
 */
public class TabSidecarController extends WindowSidecarController {

    private MultiTabFrame tabWindow;

    private TabContent boundTab;

    private TabListener tabListener;

    protected TabContent getTabModel() {
        return tabWindow.getSelectedTab();
    }

    @Override
    public void show(boolean evt, boolean bringToFront) {
        // Show requests are ignored while another tab is selected; the tab is compared by
        // reference.
        if (getTabModel() != boundTab) {
            return;
        }

        super.show(evt, bringToFront);
    }

    @Override
    public void attach(SidecarType type, Window owner, SidecarHost listener) {

        // The host must be a TabContent and the owner a MultiTabFrame, or the casts throw
        // ClassCastException.
        TabContent tab = (TabContent) listener;

        // If this tab already has a sidecar of this type, show that one instead
        SidecarController c = tab.getSidecarController(type);
        if (c != null) {
            c.show();
            return;
        }

        super.attach(type, owner, tab);

        tabWindow = (MultiTabFrame) owner;
        boundTab = tab;

        tabListener = new SidecarTabListener(this, tab);
        tabWindow.addTabListener(tabListener);

        show();
    }

    @Override
    protected void detach() {
        tabWindow.removeTabListener(tabListener);
        super.detach();
    }

    public boolean isBoundTo(TabContent tab) {
        // A detached controller counts as bound to no tab.
        if (getSidecar() == null) {
            return false;
        }
        return boundTab == tab;
    }

    /**
     * Hides the sidecar of this tab, as when another tab is selected.
     */
    public void hideSidecars() {
        hide(false);
    }

    /**
     * Places the sidecar of this tab again, as when the tab moved.
     */
    public void reposition() {
        if (getSidecar() != null) {
            getSidecar().applyLocation();
        }
    }
}
