package feature.optionexercise.instruction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jclient.MarketDataContract;
import jclient.Quote;

/**
 * An instruction made of the instructions of several option positions, shown as one order.
 */
public class CompositeInstruction extends Quote {

	private final List<Quote> m_quotes;

	public CompositeInstruction(MarketDataContract contract, List<Quote> quotes) {
		super(contract, null);
		m_quotes = Collections.unmodifiableList(new ArrayList<Quote>(quotes));
	}

	/** The instructions that this one is made of. */
	public List<Quote> getQuotes() {
		return m_quotes;
	}
}
