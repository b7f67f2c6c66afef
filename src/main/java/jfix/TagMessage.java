package jfix;

/**
 * A request for the Chameleon allocation details of an account (kind 152).
 */
public class TagMessage extends AllocationRequest
{
	public TagMessage(String key)
	{
		this(key, null);
	}

	public TagMessage(String key, String userName)
	{
		super(key, userName);
	}

	@Override
	protected int getFieldTag()
	{
		return 152;
	}
}
