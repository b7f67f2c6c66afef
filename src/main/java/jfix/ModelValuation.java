package jfix;

/**
 * The models of an account with their values, as a valuation request answers them.
 */
public class ModelValuation extends ModelResponse
{
	public ModelValuation(FixMessage msg)
	{
		super(msg);
	}
}
