package zentalix;

import com.ib.jolt.util.DontObfuscate;

/**
 * Commands of the price scan protocol. A message is a series of commands, each a list of
 * {@code key=value} fields separated by {@code ^} and ended by {@code ;}, the first field naming
 * the command; the END command closes the message.
 */
@DontObfuscate
public final class DynPsConstants
{
  private DynPsConstants()
  {
  }

  /** The command that names the user and account of a request and the format of its answer. */
  public static String generateUserConfig(DynPsConstants$PscanEncodeFormat format,
                                          String user,
                                          String account,
                                          String seq)
  {
    StringBuilder sb = new StringBuilder();
    sb.append("cmd").append("=").append("USR").append("^");
    PsRequestMessage.appendField(sb, "usr", user);
    PsRequestMessage.appendField(sb, "acct", account == null ? "" : account);
    PsRequestMessage.appendField(sb, "fmt", format.name());
    PsRequestMessage.appendField(sb, "seq", seq);
    return sb.append(";").toString();
  }
}
