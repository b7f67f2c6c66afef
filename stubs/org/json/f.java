/*
 * Stand-in for the JSON array under the short name that the FYI messages use; it is the real
 * org.json JSONArray.
 */
package org.json;

public class f extends JSONArray {

    /** Appends the value. */
    public f a(Object value) {
        put(value);
        return this;
    }
}
