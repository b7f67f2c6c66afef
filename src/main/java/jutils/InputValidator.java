package jutils;

/**
 * Checks text that the user types, such as a name: it must not be blank, must fit the length, and
 * must not be rejected by the subclass. The description tells the user what is expected.
 */
public abstract class InputValidator {
	private final String description;
	private final int maxLength;

	protected InputValidator(String description, int maxLength) {
		this.description = description;
		this.maxLength = maxLength;
	}

	public abstract boolean isRejected(String text);

	public boolean isValid(String text) {
		return ErrorLog.isNotBlank(text) && text.length() <= maxLength && !isRejected(text);
	}

	public String getDescription() {
		return description;
	}

	public int getMaxLength() {
		return maxLength;
	}
}
