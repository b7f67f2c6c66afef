package jalrotor.models;

import jfix.FixDimensionRequest;
import jfix.FixMessage;
import jfix.ModelResponse;
import jfix.QueryResult;
import jutils.MessageListener;

/**
 * Hands the model messages from the server to the manager: answers to model requests (kind 120)
 * and results of model queries (kind 121).
 */
class FixMessageHandler implements MessageListener<FixMessage>
{
	static final int QUERY_RESULT = 121;

	final ModelManager manager;

	FixMessageHandler(ModelManager manager)
	{
		this.manager = manager;
	}

	@Override
	public void onMessage(FixMessage message)
	{
		int kind = message.getInt("6040");
		if (kind == FixDimensionRequest.MODEL_MESSAGE)
			manager.onModelResponse(new ModelResponse(message));
		else if (kind == QUERY_RESULT)
			manager.onModelResult(new QueryResult(message));
	}
}
