package jcolumn.portfolio;

/**
 * The column in which the amounts of a position transfer are entered.
 */
public final class TransferInputColumn {

	/**
	 * How a transfer amount is entered.
	 */
	public enum SupportedInput {
		/** A percentage of the position. */
		PCT(0),
		/** An amount. */
		AMOUNT(1),
		/** An amount relative to the current position. */
		AMOUNT_RELATIVE(2);

		private final int m_code;

		SupportedInput(int code) {
			m_code = code;
		}

		/** The code under which the input is saved. */
		public int serializedCode() {
			return m_code;
		}

		/** The input saved under the code; the default input for an unknown code. */
		public static SupportedInput fromSerializedCode(int code) {
			for (SupportedInput input : values()) {
				if (input.m_code == code) {
					return input;
				}
			}
			return defaultInput();
		}

		public static SupportedInput defaultInput() {
			return PCT;
		}
	}

	private TransferInputColumn() {
	}
}
