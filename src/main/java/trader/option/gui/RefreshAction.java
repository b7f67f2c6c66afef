/*
 * Tagged action that refreshes the page model's view each time it runs; the event itself is not
 * used.
 */
package trader.option.gui;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;

class RefreshAction extends TaggedActionHandler 
{
	final OptionTraderPage panel;
	
	RefreshAction(OptionTraderPage panel, trader.common.tag.ActionTag tag) {
		super(tag);
		this.panel = panel;
	}

	@Override
	public final void perform(ActionEvent event) {
		panel.getModel().getView().refresh();
	}
}
