package jutils;

/**
 * Checks text that the user types, such as a name: it must not be blank, must fit the length, and
 * must not be rejected by the subclass. The description tells the user what is expected; it is
 * also the base of the names that generate makes.
 */
public abstract class InputValidator extends NameGenerator {
	private final String description;

	protected InputValidator(String description, int maxLength) {
		super(description, maxLength);
		this.description = description;
	}

	public boolean isValid(String text) {
		return ErrorLog.isNotBlank(text) && text.length() <= getMaxLength() && !isRejected(text);
	}

	public String getDescription() {
		return description;
	}
}
