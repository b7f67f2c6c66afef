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
  public static String generateUserConfig(PscanEncodeFormat format,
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

  /**
   * How volatility moves with the underlying price in a scan; without a scenario it stays fixed.
   */
  @DontObfuscate
  public enum VolatilityScenario
  {
    /** Volatility moves with the underlying price, scaled by a beta. */
    BetaDrivenVariation
  }

  /**
   * How the price scan server writes the scans of its answers: by XML tag or by binary id of each
   * scan type.
   */
  @DontObfuscate
  public enum PscanEncodeFormat
  {
    XML,
    BINARY
  }

  /**
   * How requests to the price scan server are encoded. An ASCII request starts with a configure
   * command; an XDR request does not.
   */
  @DontObfuscate
  public enum PscanEncode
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
}
