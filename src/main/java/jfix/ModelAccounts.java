package jfix;

/**
 * The models of an account and the accounts that hold them, as the bootstrap of the models answers.
 */
public class ModelAccounts extends ModelResponse
{
	public ModelAccounts(FixMessage msg)
	{
		super(msg);
	}
}
