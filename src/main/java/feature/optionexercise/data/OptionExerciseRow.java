package feature.optionexercise.data;

import feature.optionexercise.instruction.OptionExerciseOrder;

import jclient.ClientContext;
import jclient.MarketDataContract;

/**
 * A row of the option exercise table: an option position and its exercise order. A row without an
 * order holds the place of a position whose data has not come yet.
 */
public class OptionExerciseRow extends ClientContext {

	private final OptionExerciseOrder m_order;

	public OptionExerciseRow(Object owner, MarketDataContract contract, OptionExerciseOrder order) {
		super(owner);
		m_order = order;
		setContract(contract);
		setQuote(order);
	}

	public OptionExerciseOrder getOrder() {
		return m_order;
	}

	public boolean isPlaceholder() {
		return m_order == null;
	}
}
