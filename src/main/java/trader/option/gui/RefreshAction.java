package trader.option.gui;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler2;
import trader.common.tag.ActionTag;

class RefreshAction extends ActionHandler2 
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
