/*
 * Classifies acknowledgement messages by reference equality with the LoginCallbacks literals. The
 * suppress marker always suppresses the message box, and a cancelled login does too unless
 * ConnectionFlags.flowFlag is set.
 */
package obtator.jconnection;

public class MessageFlags
{
  public static boolean isSuppressMessageBox(String ackHandlerMsg)
  {
    if (ackHandlerMsg == "SUPPRESS_MESSAGE_BOX") {
      return true;
    }
    if (ConnectionFlags.flowFlag) {
      return false;
    }
    return isLoginCancelled(ackHandlerMsg);
  }
  
  public static boolean isLoginCancelled(String ackHandlerMsg) {
    return ackHandlerMsg == "Login cancelled";
  }
  
  private MessageFlags() {}
}
