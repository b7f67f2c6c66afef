package scanner.sidecar.vehicle;

import feature.ssoserver.SsoAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclient.AppContext;

import jcolumn.ContextMenus;

/**
 * a class that acts as an action listener to handle SSO tag
 * action events.
 *
 */
class SsoActionListener implements ActionListener {
	
	/** The owner to use */
	final LocationMenuListener owner;
	
	/** 
	 * Construct a new instance of this class
	 * @param owner The owner of this class
	 */
	SsoActionListener(LocationMenuListener owner) {
		this.owner = owner;
	}
	
	/** 
	 * Process action event for SSO.
	 */
	@Override
	public void actionPerformed(ActionEvent evt) {
		// The SSO action is built from the selection set captured by the menu listener, and then
		// the context menu is closed from this event.
		AppContext.getInstance().getSsoHandler().execute(
				SsoAction.create(this.owner.selection));
		
		ContextMenus.close(evt);
	}
}
