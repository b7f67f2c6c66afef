/*
 * Action handler with a key and an icon that calls reset on the view's page source each time it
 * fires, ignoring the event's details.
 */
package portfolio.view;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

import trader.action.ActionHandler;

@SuppressWarnings("serial")
class RefreshAction extends ActionHandler {
	final PortfolioViewPanel view;

	RefreshAction(PortfolioViewPanel panel, String key, Icon icon) {
		super(key, icon);
		view = panel;
	}
	
    public void actionPerformed(ActionEvent e) {
        view.getPageSource().reset();
    }
}
