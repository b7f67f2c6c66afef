package trader.option.gui;

import feature.font.FontType;

import jclient.Session;

import belvalio.IExtraContentProvider;

import trader.common.quote.QuoteModel;
import trader.common.quote.QuotePanel;
import trader.common.tag.ActionTag;
import trader.option.OptionTraderModel;
import trader.option.data.OptionTraderConfig;

/**
 * The quote section of an option trader page, in the option trader font and the page's
 * background. Its rows can be dragged to other views.
 */
class OptionQuotePanel extends QuotePanel {
	private static final long serialVersionUID = 1L;

	final OptionTraderPage page;

	OptionQuotePanel(OptionTraderPage page, Session session, IExtraContentProvider background, OptionTraderConfig config,
			OptionTraderModel model, QuoteModel quotes) {
		super(new ActionTag("QUOTES", "Quotes"), quotes);
		this.page = page;
		setFontType(FontType.OPTION_TRADER);
		getTable().setBackground(background.getExtraContent());
		getTable().initDragSupport();
	}
}
