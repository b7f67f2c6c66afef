/*
 * Action handler with a key and an icon that forwards each event to the shared
 * PageActions.SHOW_PAGE action. The stored view panel plays no part in handling it.
 */
package portfolio.view;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

import jclient.page.PageActions;

import trader.action.ActionHandler;

@SuppressWarnings("serial")
class ShowPageAction extends ActionHandler {
    final PortfolioViewPanel view;
	
    ShowPageAction(PortfolioViewPanel panel, String key, Icon icon) {
		super(key, icon);
		view = panel;
	}

    public void actionPerformed(ActionEvent e) {
        PageActions.SHOW_PAGE.actionPerformed(e);
    }
}
