package trader.option.gui;

import java.util.Collections;

import feature.font.FontType;

import jclient.Instrument;

import trader.common.quote.QuoteModel;
import trader.common.quote.QuotePanel;
import trader.common.tag.ActionTag;
import trader.option.OptionTraderModel;

/**
 * The volatility section of an option trader page: the selected instrument, shown while the
 * page's content has the section enabled.
 */
public class VolatilityPane extends QuotePanel {
	private static final long serialVersionUID = 1L;

	private final OptionTraderModel m_model;

	public VolatilityPane(OptionTraderModel model) {
		super(new ActionTag("VOLATILITY", "Volatility"), new QuoteModel(model));
		m_model = model;
		setFontType(FontType.OPTION_TRADER);
		setVisible(model.getContent().isVolatilityEnabled());
	}

	/** The model of the instruments that the section shows. */
	public QuoteModel getInstrumentModel() {
		return getQuoteModel();
	}

	/** Shows the instrument, or nothing for null. */
	public void setInstrument(Instrument instrument) {
		setInstruments(instrument == null ? Collections.<Instrument>emptyList() : Collections.singletonList(instrument));
	}

	/** Shows or hides the section as the page's content says. */
	public void onVolatilityToggle() {
		setVisible(m_model.getContent().isVolatilityEnabled());
		revalidate();
	}

	/** Lets go of the rows and their market data. */
	public void release() {
		destroy();
	}
}
