package jfix;

import java.util.List;

/**
 * The models of an account with their values, as a valuation request answers them.
 */
public class ModelValuation extends ModelResponse
{
	public ModelValuation(FixMessage msg)
	{
		super(msg);
	}

	public ModelValuation(FixDimensionRequest.RequestType type, String accountId, List<String> models,
			List<String> values)
	{
		super(type, accountId, models, values);
	}
}
