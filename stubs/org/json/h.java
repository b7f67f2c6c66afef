/*
 * Stand-in for the JSON object under the short name that the FYI messages and the secdef farm
 * connection use; it is the real org.json JSONObject, with a for every parse or write failure.
 */
package org.json;

public class h extends JSONObject {

    public h() {
    }

    /** Parses the text; malformed JSON throws a. */
    public h(String text) throws a {
        try {
            JSONObject parsed = new JSONObject(text);
            for (String key : parsed.keySet()) {
                put(key, parsed.get(key));
            }
        } catch (JSONException e) {
            throw new a(e);
        }
    }

    /** Puts the value under the key. */
    public h c(String key, Object value) throws a {
        try {
            put(key, value);
            return this;
        } catch (JSONException e) {
            throw new a(e);
        }
    }

    public h b(String key, int value) throws a {
        return c(key, value);
    }

    public h b(String key, boolean value) throws a {
        return c(key, value);
    }

    /** True when the object holds the key. */
    public boolean i(String key) {
        return has(key);
    }

    /** The int under the key. */
    public int d(String key) throws a {
        try {
            return getInt(key);
        } catch (JSONException e) {
            throw new a(e);
        }
    }

    /**
     * The object under the key, or null when there is none. A parsed child object is stored back
     * as an h, so changes to the returned object are part of this one.
     */
    public h p(String key) {
        JSONObject child = optJSONObject(key);
        if (child == null || child instanceof h) {
            return (h) child;
        }
        h copy = new h();
        for (String name : child.keySet()) {
            copy.put(name, child.get(name));
        }
        put(key, copy);
        return copy;
    }
}
