/*
 * Handles server messages while a secure connection is set up for an AuthenticatedConnection. The
 * connection-start message initializes the connection's cipher and installs inbound and outbound
 * cryptors. That message, secure errors and error responses each end by running one of the three
 * callbacks: onSuccess, onFailure or onOkToProceed. The other message kinds are only logged and
 * change no state. The state it reports is the connection's session id, and its cryptors are the
 * connection's current in and out keys.
 */
package obtator.teltelio;

import obtator.teltelio.crypt.CipherInitResult;
import obtator.teltelio.crypt.Cryptor;
import obtator.teltelio.crypt.CryptorFactory;
import obtator.jutils.Logging;

class SecureConnectionMessageHandler 
implements AuthMessageListener
{
  final AuthenticatedConnection context;
  final Runnable onSuccess;
  final Runnable onFailure;
  final Runnable onOkToProceed;

  SecureConnectionMessageHandler( AuthenticatedConnection context, Runnable onSuccess, Runnable onFailure, Runnable onOkToProceed) 
  {
    this.context = context;
    this.onSuccess = onSuccess;
    this.onFailure = onFailure;
    this.onOkToProceed = onOkToProceed;
  }

  @Override
  public int getState() {
    return context.getSessionId();
  }
  
  @Override
  public void onUnknownMessage( ServerMessage msg) {
    Logging.logWarning( "Unknown message in:" + msg);
  }  
  
  @Override
  public void onReset() {}
  
  @Override
  public void onTestRequest( ServerMessage msg) {
    Logging.logInfo( "Received NS_TEST_REQUEST");
  }
  

  @Override
  public void onSecureMessage( ServerMessage msg) {
    Logging.logWarning( "Received NS_SECURE_MESSAGE in unexpected context:" + msg);
  }

  @Override
  public void onSecureConnectionStart( ServerMessage msg) 
  {
    // A negative header index means the header was not found in the text, so setup fails.
    if (msg.getHeaderIndex() < 0) 
    {
      Logging.logWarning( "Cannot parse NS_SECURE_CONNECTION_START for:" + msg);
      onFailure.run();
      return;
    }
    
    // The cipher parameters are the text after the header, e.g. header index 4 and header length 6
    // give a payload starting at index 10.
    String s = msg.getText().substring( msg.getHeaderIndex() + msg.getHeader().length());
    CipherInitResult cipher = AuthenticatedConnection.getCipherOf( context).initialize( s);
    if (!cipher.isValid()) {
      Logging.logWarning( "Cannot init CipherContext for:" + msg);
      onFailure.run();
      return;
    }
    
    // Both cryptors are created from the same cipher, with true for the inbound one and false for
    // the outbound one.
    AuthenticatedConnection.setInKey( context, CryptorFactory.create( AuthenticatedConnection.getCipherOf( context), true));
    AuthenticatedConnection.setOutKey( context, CryptorFactory.create( AuthenticatedConnection.getCipherOf( context), false));
         
    // If either cryptor is invalid, the connection is disabled, but onSuccess still runs below.
    if ( (AuthenticatedConnection.getInKey( context).isValid() == false) || (AuthenticatedConnection.getOutKey( context).isValid() == false)) {
      Logging.logInfo( "Decryptor or Encryptor is not valid");
      AuthenticatedConnection.setEnabled( context, false);
    }
    onSuccess.run();
  }
  
  @Override
  public void onSecureError( ServerMessage msg) 
  {
    // Reads two tokens: the error text, then a flag where only "1" allows proceeding.
    String errorMsg = msg.getTokenizer().nextToken();
    
    boolean okToProceed = "1".equals( msg.getTokenizer().nextToken());
    
    Logging.logInfo( "NS_SECURE_ERROR: " + errorMsg + "; okToProceed: " + okToProceed);
    
    // Any flag value other than "1" runs onFailure.
    if (!okToProceed) {
      onFailure.run();
    }
    else
    {
      onOkToProceed.run();
    }
  }

  @Override
  public void onRedirect( ServerMessage msg) {
    Logging.logWarning( "Received NS_REDIRECT in unexpected context:" + msg);
  }
  
  @Override
  public void onMiscUrlResponse( ServerMessage msg) {
    Logging.logWarning( "Received NS_MISC_URL_RESPONSE in unexpected context:" + msg);
  }

  @Override
  public void onFixStart( ServerMessage msg) {
    Logging.logWarning( "Received NS_FIX_START in unexpected context:" + msg);
  }

  @Override
  public void onErrorResponse( ServerMessage msg) 
  {
    // The first token must be an integer error type, and the second is the message text. Every
    // error response ends in onFailure.
    int errorType   = Integer.parseInt( msg.getTokenizer().nextToken());
    String errorMsg = msg.getTokenizer().nextToken();
    
    Logging.logInfo( "Received NS_ERROR_RESPONSE type=" + errorType + "  msg=" + errorMsg);

    onFailure.run();
  }

  @Override
  public void onDemoUserResponse( ServerMessage msg) {
    Logging.logWarning( "Received NS_DEMO_USER_RESPONSE in unexpected context:" + msg);
  }
  
  
  @Override
  public void onConnectResponse( ServerMessage msg) {
    Logging.logWarning( "Received NS_CONNECT_RESPONSE");
  }

  @Override
  public void onBackupHost( ServerMessage msg) {
    Logging.logWarning( "Received NS_BACKUP_HOST in unexpected context:" + msg);
  }
  
  @Override
  public void onAuthStart( ServerMessage msg) {
    Logging.logWarning( "Received NS_AUTH_START in unexpected context:" + msg);
  }
  
  @Override
  public Cryptor getDecryptor() {
    return AuthenticatedConnection.getInKey( context);
  }
  
  @Override
  public Cryptor getEncryptor() {
    return AuthenticatedConnection.getOutKey( context);
  }
}
