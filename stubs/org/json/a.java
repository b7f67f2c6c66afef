/*
 * Stand-in for the JSON library's exception under the short name that the FYI messages and the
 * secdef farm connection use; it is the real org.json JSONException.
 */
package org.json;

public class a extends JSONException {
    private static final long serialVersionUID = 1L;

    public a(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
