package jfix;

/**
 * Asks for the models of an account, or creates, changes or deletes one: account in tag 1, model
 * name in 6581 and the model's value in 6582.
 */
public class ModelRequest extends FixDimensionRequest
{
	public static final int MODEL = 6581;
	public static final int VALUE = 6582;

	private final String m_accountId;
	private final String m_model;
	private final String m_value;

	public ModelRequest(RequestType type, String accountId, String model, String value)
	{
		super(type);
		m_accountId = accountId;
		m_model = model;
		m_value = value;
	}

	@Override
	public void writeFields(StringBuffer body)
	{
		appendField(body, 1, m_accountId);
		appendField(body, MODEL, m_model);
		appendField(body, VALUE, m_value);
	}

	@Override
	public String toString()
	{
		return "ModelRequest(" + getId() + ", " + getType() + ", " + m_accountId + ", " + m_model + ")";
	}
}
