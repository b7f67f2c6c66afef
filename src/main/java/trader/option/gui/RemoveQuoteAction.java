package trader.option.gui;

import java.awt.event.ActionEvent;
import java.util.List;

import jclient.Instrument;

import trader.action.TagAction;
import trader.common.tag.ActionTag;

/**
 * Removes the instruments selected in the quote table from the page.
 */
class RemoveQuoteAction extends TagAction {
	private static final long serialVersionUID = 1L;

	final OptionTraderPage page;

	RemoveQuoteAction(OptionTraderPage page, ActionTag tag) {
		super(tag);
		this.page = page;
	}

	@Override
	public void handleAction(ActionEvent event) {
		List<Instrument> selected = page.getQuoteTable().getSelectedInstruments();
		page.getModel().getInstrumentSelection().remove(selected);
	}
}
