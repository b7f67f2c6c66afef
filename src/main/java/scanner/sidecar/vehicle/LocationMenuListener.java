package scanner.sidecar.vehicle;

import java.awt.event.MouseEvent;
import java.util.Set;

import jclient.AppContext;

import jcolumn.ContextMenus;

import veldaren.ClickHandler;

import scanner.Location;

import trader.common.tag.TimeTagLabels;

/**
 * A click listener for the location context menu.
 */
final class LocationMenuListener implements ClickHandler {
	/** The location to use */
	final Location location;
	
	/** The selection to use */
	final Set selection;
	
	/**
	 * Create a new listener
	 * @param	location		The location
	 * @param	selection		The selection set
	 */
	LocationMenuListener(Location location, Set selection) {
		this.location = location;
		this.selection = selection;
	}
		
	@Override
	public void onClick(MouseEvent e) {
		String msg = this.location.getDescription() + "\n"
			+ TimeTagLabels.LOCATION_DETAILS.getText();
		
		// add SSO action tags
		String ssoAction = null;
		// The SSO action text is passed only when SSO is enabled; otherwise the menu receives
		// null.
		if (AppContext.getInstance().getConfig().getSsoConfig().isEnabled()) {
			ssoAction = TimeTagLabels.SSO_ACTION.getText();
		}
		
		// The listener gets this instance so that the SSO action can read the selection set.
		ContextMenus.show(e, msg, ssoAction, new SsoActionListener(this), null,
				AppContext.getInstance().getConfig().getSsoConfig()
						.isEnabled());
	}
}
