/*
 * Callbacks and accessors that FarmAuthenticationHandler needs from its owner: the login session,
 * two byte-sending channels, outcome notifications (completed, failure, error text), and
 * connection, token-type and crypto state.
 */
package teltelio;

import java.io.IOException;

import obtator.teltelio.CipherContext;
import obtator.teltelio.ConnectionInfo;
import obtator.teltelio.TokenType;
import obtator.teltelio.crypt.Crypt;
import obtator.jclient.login.LoginUser;

public interface AuthContext {
    LoginUser getSession();

    void sendAnswer(byte[] data) throws IOException;

    void sendXyz(byte[] data) throws IOException;

    void onAuthenticationCompleted();

    void onFailure();

    void onError(String message);

    ConnectionInfo getConnectionInfo();

    TokenType getTokenType();

    Crypt getCrypt(int index, boolean flag);

    CipherContext getCryptoState();
}
