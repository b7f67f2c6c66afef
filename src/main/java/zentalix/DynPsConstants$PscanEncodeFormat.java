package zentalix;

import com.ib.jolt.util.DontObfuscate;

/**
 * How the price scan server writes the scans of its answers: by XML tag or by binary id of each
 * scan type.
 */
@DontObfuscate
public enum DynPsConstants$PscanEncodeFormat
{
  XML,
  BINARY
}
