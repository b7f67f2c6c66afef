/*
 * Builds the header that publishes an IsvToken, passing 526 and 9 (the larger of 9 and 8) to the
 * parent. After the parent header comes "publishISVST;". Unless DEBUG_MODE is set or the token is
 * null, the token, the app id and the timestamp follow, each ended by ';'.
 */
package obtator.teltelio;

import obtator.iserver.IsvToken;

public class PublishIsvTokenRequest extends AuthHeaderMessage {
    private static final String PUBLISH_TYPE = "publishISVST";
    private IsvToken token;

    public PublishIsvTokenRequest(IsvToken token) {
        super(526, Math.max(9, 8));
        this.token = token;
    }

    @Override // obtator.teltelio.AuthHeaderMessage
    public String buildHeader() {
        StringBuffer buffer = new StringBuffer(super.buildHeader());
        buffer.append(PUBLISH_TYPE);
        buffer.append(';');
        // A token parsed from "abc;app1" adds "abc;app1;<seconds>;" after "publishISVST;".
        if (!AbstractAuthMessage.DEBUG_MODE && this.token != null) {
            buffer.append(this.token.getToken());
            buffer.append(';');
            buffer.append(this.token.getAppId());
            buffer.append(';');
            buffer.append(this.token.getTimestamp());
            buffer.append(';');
        }
        return buffer.toString();
    }

    @Override // java.lang.Object
    public String toString() {
        return buildHeader();
    }
}
