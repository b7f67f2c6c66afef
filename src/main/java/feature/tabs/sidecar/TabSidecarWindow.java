/*
 * A fixed-width, 500-pixel sidecar window that lists tabs for a desktop and opens in creation or
 * update mode. Its single model is a TabSidecarSource for that desktop, and its layout is a
 * TabSidecarLocator anchored on the tabs view. Each attached desktop gets a TabSidecarPane whose
 * second source is a ReadOnlyTabSource. The static helpers give package code the application's tab
 * manager and its tab state.
 */
package feature.tabs.sidecar;

import feature.desktop.DesktopBase;
import feature.desktop.DesktopHost;
import feature.optionchain.ui.OptionChainSidecarChrome;
import feature.sidecar.ItemListSidecarWindow;
import feature.sidecar.ListBaseSidecarWindow.Option;
import feature.sidecar.SideCarModel;
import feature.tabs.TabEntry;
import feature.tabs.TabManager;
import feature.tabs.TabRegistry;
import feature.tabs.TabsView;

import java.awt.Dimension;

import jclient.AppContext;

import veldaren.sidecar.SidecarChrome;
import veldaren.sidecar.SidecarLayout;
import veldaren.sidecar.TitledSidecarPanel;
import veldaren.sidecar.SidecarWindow;

import obtator.jutils.ExceptionCauses;

public class TabSidecarWindow
	extends ItemListSidecarWindow<TabEntry, String>{

	/**
	 * Shared by every instance and read by the locator, pane, binding and source in this package;
	 * the constructor can flip it.
	 */
	public static boolean toggle;

	private static TabManager requireTabHost() {
        return AppContext.getInstance().getFeatures().getTabManager();
    }

    private static TabRegistry loadTabModel() {
        return requireTabHost().getTabState();
    }

	@Override
	public SidecarLayout getSidecarLayout() {
		return (SidecarLayout) super.getSidecarLayout();
	}
	
	@Override
	public int getPreferredWidth() {
		return 500;
	}

	@Override
	protected boolean hasFixedWidth() {
		return true;
	}

	public TabSidecarWindow(
		final DesktopHost desktop,
		final boolean creationMode,
		final TabsView tabBar)
	{
		super(
			desktop.getFrame().getWindow(), 
			desktop,
			new TabSidecarLocator(
				desktop.getFrame().getWindow(),
				tabBar),
			new SideCarModel[] {new TabSidecarSource(desktop)},
			creationMode 
				? Option.CREATION_MODE
				: Option.UPDATE_MODE);

		// Captured before refresh; if the shared ExceptionCauses counter is nonzero afterwards,
		// toggle becomes the opposite of this value. With the toggle on, each pane rebuild
		// increments that counter.
		final boolean wasToggled = toggle;
		
		refresh();
		
		if (ExceptionCauses.state != 0)
		{
			toggle = !wasToggled;
		}
	}
	
	@Override
	protected TitledSidecarPanel createPanel(Object item) {
		// The item is cast to DesktopHost, so any other item type throws ClassCastException here.
		final DesktopHost desktop = (DesktopHost) item;
		return new TabSidecarPane(
			this,
			getFirstTab(),
			new ReadOnlyTabSource(desktop));
	}

	@Override
	protected SidecarChrome createChrome(
		SidecarWindow slave)
	{
		return new OptionChainSidecarChrome(slave);
	}
	
	@Override
	public void layoutWindow() {
		super.layoutWindow();
		// Height comes from the layout's computed size, while width is always getPreferredWidth(),
		// so the window is 500 pixels wide by whatever height the content needs.
		final int height = getSidecarLayout().computeSize(this).height;
		setSize(new Dimension(getPreferredWidth(), height));
	}

	@Override
	public boolean canAttachTo(DesktopBase desktop)
	{
		// With the toggle off, any desktop other than the owner is accepted regardless of type;
		// the owner itself, or any desktop when the toggle is on, must be a DesktopHost.
		if (!toggle && (desktop != getOwnerDesktop()))
		{
			return true;
		}
		return desktop instanceof DesktopHost;
	}
	
	static TabRegistry getTabModel() {
		return loadTabModel();
	}

	static TabManager getTabHost() {
		return requireTabHost();
	}	
}
