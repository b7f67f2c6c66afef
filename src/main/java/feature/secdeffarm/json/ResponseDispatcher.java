package feature.secdeffarm.json;

import org.json.h;

/**
 * Takes the replies of the security definition farm, each with the id of the request it answers.
 */
public interface ResponseDispatcher {

    void dispatch(h response, String requestId);
}
