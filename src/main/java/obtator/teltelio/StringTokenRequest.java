/*
 * Sends a free-form payload, passing 534 to the parent. One constructor chooses the type with
 * selectType from the current login state, which needs Config.getContext() to return a context;
 * the other fixes the type at 8. A null payload appears in the header as "null".
 */
package obtator.teltelio;

import obtator.iserver.Config;

public class StringTokenRequest extends AuthHeaderMessage {
    private String payload;

    @Override // obtator.teltelio.AuthHeaderMessage
    public boolean isValid() {
        return false;
    }

    public StringTokenRequest(String payload, Authenticator authenticator) {
        super(534, selectType(Config.getContext().isLoggedIn(), authenticator));
        this.payload = payload;
    }

    public StringTokenRequest(String payload) {
        super(534, 8);
        this.payload = payload;
    }

    @Override // obtator.teltelio.AuthHeaderMessage
    public String buildHeader() {
        StringBuilder builder = new StringBuilder(super.buildHeader());
        builder.append(this.payload);
        builder.append(';');
        return builder.toString();
    }

    @Override // java.lang.Object
    public String toString() {
        return buildHeader();
    }
}
