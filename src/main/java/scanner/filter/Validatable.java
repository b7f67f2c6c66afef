package scanner.filter;

/**
 * Implemented by values that can report whether their current input is acceptable.
 */
public interface Validatable {

	/**
	 * Checks if the value is valid
	 * 
	 * @return true if valid, false otherwise
	 */
	public boolean isValid();
}
