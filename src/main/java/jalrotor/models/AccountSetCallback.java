package jalrotor.models;

import java.util.Set;

/**
 * Receives a set of account ids that belong to a target account or model.
 */
public interface AccountSetCallback
{
	void apply(String target, Set<String> accountIds);
}
