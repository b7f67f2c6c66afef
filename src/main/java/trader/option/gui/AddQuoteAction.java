package trader.option.gui;

import java.awt.event.ActionEvent;
import java.util.List;

import jclient.Instrument;

import trader.action.TagAction;
import trader.common.tag.ActionTag;

/**
 * Adds the instruments selected in the detail table to the quotes of the page.
 */
class AddQuoteAction extends TagAction {
	private static final long serialVersionUID = 1L;

	final OptionTraderPage page;

	AddQuoteAction(OptionTraderPage page, ActionTag tag) {
		super(tag);
		this.page = page;
	}

	@Override
	public void handleAction(ActionEvent event) {
		List<Instrument> selected = page.getDetailTable().getSelectedInstruments();
		page.getModel().getInstrumentSelection().add(selected);
	}
}
