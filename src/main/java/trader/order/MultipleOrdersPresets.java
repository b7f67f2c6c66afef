package trader.order;

/**
 * The presets of a window that works on several orders at once, such as updating their prices.
 */
public class MultipleOrdersPresets extends OrderPresets {
	/** What to do when some of the orders are not valid. */
	public enum ValidationInstruction {
		/** Ask the user. */
		ASK,
		/** Go on with the valid orders and leave out the others. */
		PROCEED_SKIP_INVALID,
		/** Change none of the orders. */
		CANCEL_ALL;
	}

	@Override
	public MultipleOrdersPresets copy() {
		return (MultipleOrdersPresets) super.copy();
	}

	public static String instructionToString(ValidationInstruction instruction) {
		return instruction == null ? null : instruction.name();
	}

	/** Reads a stored instruction; an unknown or missing one means ASK. */
	public static ValidationInstruction instructionFromString(String text) {
		for (ValidationInstruction instruction : ValidationInstruction.values()) {
			if (instruction.name().equals(text)) {
				return instruction;
			}
		}
		return ValidationInstruction.ASK;
	}
}
