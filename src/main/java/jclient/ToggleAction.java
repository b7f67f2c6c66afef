/*
 * Flips the active state of the tab frame found under the panel owner's tab id, starting from
 * whether the owner counts as toggled. Nothing happens when no such tab is found.
 */
package jclient;

import java.awt.event.ActionEvent;

import trader.action.TraderAction;
import trader.common.NlsBundle;
import trader.common.tag.Tag;
import trader.tab.TabFrame;

class ToggleAction extends TraderAction {
	ToggleAction(PanelOwner panelOwner, Tag tag, NlsBundle nls) {
		super(tag, nls);
		p = panelOwner;
	}

	final PanelOwner p;

	@Override
	public void onAction(ActionEvent e) {
		TabFrame tf = getWindow().getTabs().find(PanelOwner.tabId(p));
		if (tf == null) return;
		
		boolean isActive = PanelOwner.isToggled(p);
		tf.setActive( !isActive );
	}
}
