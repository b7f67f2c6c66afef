/*
 * Builds the text of a price scan request from a user, an account and a list of subscriptions.
 * Both public builders use appendRawRequestMessage, which writes an encoding configure command
 * (skipped for XDR), the user config, each subscription's command and then an END record. The HTTP
 * form first adds the server type's path and "query=". When the subscriptions add no text, both
 * builders return an empty string rather than a message with only configuration in it.
 */
package zentalix;

import com.ib.jolt.util.DontObfuscate;

import java.util.List;

/**
*  Builds PScan request messages from a list of subscriptions.
*/
@DontObfuscate
public class PsRequestMessage
{
  private final String                 user;
  private final String                 account;
  private final List<DynPsSubscriptionITF> subscriptions;

  public PsRequestMessage(String                 user,
                          String                 account,
                          List<DynPsSubscriptionITF> subscriptions)
  {
    this.user          = user;
    this.account       = account;
    this.subscriptions = subscriptions;
  }

  public String getHttpRequestMessage(PscanTransporterITF.PscanServerType serverType,
                                      DynPsConstants.PscanEncode     encode,
                                      DynPsConstants.PscanEncodeFormat   format,
                                      String                         seq)
  {
    StringBuilder message = new StringBuilder();
    message.append(serverType.command());
    message.append("query=");
    return appendRawRequestMessage(message, encode, format, seq) ? message.toString() : "";
  }

  public String getRawRequestMessage(DynPsConstants.PscanEncode     encode,
                                     DynPsConstants.PscanEncodeFormat   format,
                                     String                         seq)
  {
    StringBuilder message = new StringBuilder();
    return appendRawRequestMessage(message, encode, format, seq) ? message.toString() : "";
  }

  private boolean appendRawRequestMessage(StringBuilder            message,
                                          DynPsConstants.PscanEncode       encode,
                                          DynPsConstants.PscanEncodeFormat format,
                                          String                           seq)
  {
    // A null encode is not XDR, so it reaches getConfigureCommand on null and throws
    // NullPointerException.
    boolean isXdr = DynPsConstants.PscanEncode.XDR.equals(encode);
    if  (!isXdr)
        message.append(encode.getConfigureCommand(user, seq));

    message.append(DynPsConstants.generateUserConfig(format, user, account, seq));

    // The length is taken after the configuration text, so the checks below measure only what the
    // subscriptions added. With an empty list nothing is added, no END record is written and the
    // method returns false.
    int size = message.length();
    for (DynPsSubscriptionITF subscription : subscriptions){
        message.append(subscription.getCommand(seq,user));
    }
    // End a message that has subscription commands with "cmd=END^usr=...^seq=...^"
    if  (message.length() > size)
    {
        message.append("cmd").append("=").append("END").append("^");
        appendField(message, "usr", user);
        appendField(message, "seq", seq);
        message.append(";");  // end it with a semicolon
        message.append("\r\n"); // and a Windows-style line break
    }
    // True exactly when some subscription appended text. The END record is written only in that
    // case, so it cannot on its own make the result true.
    return message.length() > size;
  }

  /**
   * Writes one key=value field ended by a caret. For example, key "seq" and value "7" append
   * "seq=7^", and a null value is appended as the text "null".
   */
  public static void appendField ( StringBuilder message, String key, String value )
  {
    message.append(key).append("=").append(value).append("^");
  }


}
