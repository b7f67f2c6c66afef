package elrelin;

import jclient.ProcessListener;

/**
 * A named receiver of security definition answers, which is also told of a failed request.
 */
public interface ProcessHandler extends ProcessListener
{
	String getName();

	void onError(String message);
}
