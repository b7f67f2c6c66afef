package trader.option.gui;

import feature.font.FontType;

import jclient.AppContext;
import jclient.Session;

import belvalio.IExtraContentProvider;

import trader.common.quote.QuoteModel;
import trader.common.quote.QuotePanel;
import trader.common.tag.ActionTag;
import trader.option.OptionTraderModel;
import trader.option.data.OptionTraderConfig;

/**
 * The quote section of an option trader page, in the option trader font and the page's
 * background. Its table is the option trader's quote table, whose context menu toggles the
 * page's settings; its rows can be dragged to other views.
 */
class OptionQuotePanel extends QuotePanel {
	private static final long serialVersionUID = 1L;

	final OptionTraderPage page;

	OptionQuotePanel(OptionTraderPage page, Session session, IExtraContentProvider background, OptionTraderConfig config,
			OptionTraderModel model, QuoteModel quotes) {
		super(new ActionTag("QUOTES", "Quotes"), quotes, createTable(page, config, model, quotes));
		this.page = page;
		setFontType(FontType.OPTION_TRADER);
		getTable().setBackground(background.getExtraContent());
		getTable().initDragSupport();
	}

	/** The table of the page's quotes. */
	private static OptionQuoteTable createTable(OptionTraderPage page, OptionTraderConfig config, OptionTraderModel model,
			QuoteModel quotes) {
		OptionQuoteTable table = new OptionQuoteTable(page, AppContext.getInstance(), model::getContent, config, model,
				model.getSelectionChain().getHotkeyHandler());
		table.setModel(quotes);
		return table;
	}
}
