/*
 * Blade pane bound to a desktop host and parented on the host's frame window. It reads the
 * selected tab's pane configuration from the owner configuration's DESK_SELECTED_TAB extension.
 */
package feature.tabs;

import feature.desktop.DesktopHost;

import belvalio.TabPaneConfiguration;

import veldaren.plaf.blade.BladeConfiguration;
import veldaren.plaf.blade.BladePane;

public class TabSelectionPane extends BladePane{
	private final DesktopHost desktop;
    
	public BladeConfiguration getSelectedTab(){
        // A stored value of any type other than TabPaneConfiguration makes this cast throw
        // ClassCastException.
        return (TabPaneConfiguration) desktop.getOwnerConfiguration().getExtension("DESK_SELECTED_TAB");
    }

    public DesktopHost getDesktop() {
        return desktop;
    }

    public TabSelectionPane(DesktopHost desktop){
        super( desktop.getFrame().getWindow() );
		this.desktop = desktop;
	}
}
