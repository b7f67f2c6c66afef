package feature.optionexercise.instruction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import feature.optionexercise.data.OptionExerciseMode;

import norrivio.Attribute;
import norrivio.attribs.exercise.OptionExerciseInstructionHolder;

import jclient.MarketDataContract;
import jclient.Quote;

/**
 * The order that stands for an option position in the option exercise window. It carries the
 * instruction chosen for the position and the single instructions already sent for it.
 */
public class OptionExerciseOrder extends Quote {

	private final OptionExerciseMode m_exerciseMode;
	private final List<Quote> m_exerciseInstructions;
	private final boolean m_lapseAllowed;

	public OptionExerciseOrder(MarketDataContract contract, OptionExerciseMode exerciseMode, List<Quote> exerciseInstructions, boolean lapseAllowed) {
		super(contract, null);
		m_exerciseMode = exerciseMode;
		m_exerciseInstructions = Collections.unmodifiableList(new ArrayList<Quote>(exerciseInstructions));
		m_lapseAllowed = lapseAllowed;
	}

	/** An order without a contract, or one that is not active, takes no instruction. */
	public static boolean isInactive(OptionExerciseOrder order) {
		return order.isInactive() || MarketDataContract.isEmpty(order.getContract());
	}

	public OptionExerciseMode getExerciseMode() {
		return m_exerciseMode;
	}

	/** The single exercise, lapse and hold instructions sent for the position. */
	public List<Quote> getExerciseInstructions() {
		return m_exerciseInstructions;
	}

	/** An order that is being sent, or is final, cannot be changed. */
	public boolean isLocked() {
		return isPending() || isFinal();
	}

	public boolean isLapseAllowed() {
		return m_lapseAllowed;
	}

	/** Stores the instruction chosen for the position. */
	@SuppressWarnings("unchecked")
	public void setInstruction(OptionExerciseInstruction instruction) {
		Attribute<Object> holder = OptionExerciseInstructionHolder.INSTANCE.copy();
		holder.setValue(instruction);
		attributes().add(holder);
	}
}
