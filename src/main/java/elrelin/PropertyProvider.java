package elrelin;

import jclient.NewsTopic;

/**
 * Hears when the topics of a news topic search have come and are shown.
 */
public interface PropertyProvider
{
	void onTopicsShown(NewsTopic topic, ProcessEvent event);
}
