package jfix;

/**
 * The expiries of an option class, as a security definition answer lists them: all of them, the
 * default ones and those that already have contracts.
 */
public class ExpiryList extends SecurityDefinition
{
	public ExpiryList(TextCodec msg)
	{
		super(msg);
	}
}
