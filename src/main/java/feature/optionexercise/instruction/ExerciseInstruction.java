package feature.optionexercise.instruction;

import jclient.MarketDataContract;

import trader.exercise.data.ExerciseOrder;

/**
 * An exercise instruction for one option position. It is complete once the in-the-money amount of
 * the option is known; until then the sender waits for the amount.
 */
public class ExerciseInstruction implements ExerciseOrder {

	private final MarketDataContract m_contract;
	private final int m_originQuantity;
	private final boolean m_autoAllowed;
	private Double m_feedValue;

	public ExerciseInstruction(MarketDataContract contract, int originQuantity, boolean autoAllowed) {
		m_contract = contract;
		m_originQuantity = originQuantity;
		m_autoAllowed = autoAllowed;
	}

	@Override
	public int getConid() {
		return m_contract.getConid();
	}

	/** Sets the in-the-money amount of the option, which completes the instruction. */
	public synchronized void setFeedValue(double value) {
		m_feedValue = value;
	}

	/** The in-the-money amount of the option, or null while it is not known. */
	public synchronized Double getDetails() {
		return m_feedValue;
	}

	@Override
	public String toString() {
		return m_contract + " qty=" + m_originQuantity + " auto=" + m_autoAllowed + " itm=" + m_feedValue;
	}
}
