package trader.option;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import trader.common.quote.QuoteModel;

/**
 * The quote models of an option trader, which follow their market data together while the
 * trader is active.
 */
public class ModelGroup {
	private final List<QuoteModel> m_models = new CopyOnWriteArrayList<>();

	public void addQuoteModel(QuoteModel model) {
		if (!m_models.contains(model)) {
			m_models.add(model);
		}
	}

	public void removeQuoteModel(QuoteModel model) {
		m_models.remove(model);
	}

	public void setActive(boolean active) {
		for (QuoteModel model : m_models) {
			model.setActive(active);
		}
	}
}
