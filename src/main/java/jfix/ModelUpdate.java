package jfix;

import java.util.List;

/**
 * The answer to a model change (create, update, delete) or to a valuation: the models of the
 * account after it, with their values.
 */
public class ModelUpdate extends ModelValuation
{
	public ModelUpdate(FixMessage msg)
	{
		super(msg);
	}

	public ModelUpdate(FixDimensionRequest.RequestType type, String accountId, List<String> models,
			List<String> values)
	{
		super(type, accountId, models, values);
	}
}
