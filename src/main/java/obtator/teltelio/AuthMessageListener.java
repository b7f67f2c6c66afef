/*
 * Handler contract for server messages during authentication, with one callback per message kind
 * plus onUnknownMessage for the rest. Implementations also report their state and supply the
 * decrypting and encrypting Cryptor for the connection. onReset lets the caller clear handler
 * state.
 */
package obtator.teltelio;

import obtator.teltelio.crypt.Cryptor;

public interface AuthMessageListener
{
    int getState();
    Cryptor getDecryptor();
    Cryptor getEncryptor();

    void onReset();
    void onUnknownMessage( ServerMessage msg);
    void onErrorResponse( ServerMessage msg);
    void onTestRequest( ServerMessage msg);
    void onSecureError( ServerMessage msg);
    void onSecureMessage( ServerMessage msg);
    void onSecureConnectionStart( ServerMessage msg);
    void onRedirect( ServerMessage msg);
    void onMiscUrlResponse( ServerMessage msg);
    void onFixStart( ServerMessage msg);
    void onDemoUserResponse( ServerMessage msg);
    void onConnectResponse( ServerMessage msg);
    void onBackupHost( ServerMessage msg);
    void onAuthStart( ServerMessage msg);
}
