package norrivio;

/**
 * An attribute value that could not be read or made.
 */
public class AttributeException extends Exception {

	private static final long serialVersionUID = 1L;

	public AttributeException( Throwable cause)
	{
		super( cause);
	}

}
