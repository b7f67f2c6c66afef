package jutils;

/**
 * The outcome of a check: valid until an error with its code and message is set.
 */
public class ValidationResult {
	private int code;
	private String message;

	public void setError(int code, Object message) {
		this.code = code;
		this.message = message == null ? null : message.toString();
	}

	public boolean isValid() {
		return message == null;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
