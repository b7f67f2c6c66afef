package jfix;

/**
 * A request for the iBroker allocation details of an account (kind 153).
 */
public class IBrokerTagMessage extends AllocationRequest
{
	public IBrokerTagMessage(String key)
	{
		this(key, null);
	}

	public IBrokerTagMessage(String key, String userName)
	{
		super(key, userName);
	}

	@Override
	protected int getFieldTag()
	{
		return 153;
	}
}
