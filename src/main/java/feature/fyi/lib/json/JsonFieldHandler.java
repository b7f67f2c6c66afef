/*
 * A callback that handles a JSON object at an index for a target.
 */
package feature.fyi.lib.json;

public interface JsonFieldHandler<T> {
    public boolean handle(org.json.JSONObject json, int index, T target);
}
