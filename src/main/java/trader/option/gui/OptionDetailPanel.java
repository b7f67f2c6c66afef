package trader.option.gui;

import java.awt.Dimension;

import feature.font.FontType;

import belvalio.IExtraContentProvider;

import trader.common.tag.TimeTagLabels;
import trader.option.OptionTraderModel;
import trader.option.data.OptionTraderConfig;

/**
 * The detail section of an option trader page, in the option trader font and the page's
 * background.
 */
class OptionDetailPanel extends DetailPanel {
	private static final long serialVersionUID = 1L;

	final OptionTraderPage page;

	OptionDetailPanel(OptionTraderPage page, IExtraContentProvider background, OptionTraderConfig config, OptionTraderModel model) {
		super(TimeTagLabels.DETAILS, model);
		this.page = page;
		setFontType(FontType.OPTION_TRADER);
		getTable().setBackground(background.getExtraContent());
		// Row-aligned with the quotes: as many rows high as the quote table, not a table's default 400 px.
		getTable().setPreferredScrollableViewportSize(new Dimension(getTable().getPreferredScrollableViewportSize().width,
				page.getQuotePanel().getTable().getPreferredScrollableViewportSize().height));
	}
}
