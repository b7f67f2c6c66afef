package zentalix;

import com.ib.jolt.util.DontObfuscate;

/**
 * How requests to the price scan server are encoded. An ASCII request starts with a configure
 * command; an XDR request does not.
 */
@DontObfuscate
public enum DynPsConstants$PscanEncode
{
  ASCII,
  XDR;

  public String getConfigureCommand(String user, String seq)
  {
    StringBuilder sb = new StringBuilder();
    sb.append("cmd").append("=").append("CFG").append("^");
    PsRequestMessage.appendField(sb, "usr", user);
    PsRequestMessage.appendField(sb, "enc", name());
    PsRequestMessage.appendField(sb, "seq", seq);
    return sb.append(";").toString();
  }
}
