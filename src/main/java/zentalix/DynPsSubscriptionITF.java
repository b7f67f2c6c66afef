package zentalix;

import com.ib.jolt.util.DontObfuscate;

/**
 * One subscription of a price scan request, written as a command of the request message.
 */
@DontObfuscate
public interface DynPsSubscriptionITF
{
  /** The command text, or an empty text when there is nothing to ask for. */
  String getCommand(String seq, String user);
}
