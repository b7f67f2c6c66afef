package feature.secdeffarm.json;

import org.json.JSONObject;

/**
 * Takes the replies of the security definition farm, each with the id of the request it answers.
 */
public interface ResponseDispatcher {

    void dispatch(JSONObject response, String requestId);
}
