package jfix;

/**
 * The answer to a model change (create, update, delete): the models of the account after it.
 */
public class ModelUpdate extends ModelResponse
{
	public ModelUpdate(FixMessage msg)
	{
		super(msg);
	}
}
