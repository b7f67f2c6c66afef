package zentalix;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.DontObfuscate;

/**
 * Gets the scans of contracts from the closing price scan server over an enlarged price range.
 * Each contract's listener hears of its price set.
 */
@DontObfuscate
public interface EnlargedCLSPscanTransporterITF extends Destroyable
{
  /** Asks for the price set of the contract; the answer goes to the listener. */
  void register(ContractID conid, EnlargedCLSPscanTransporterITF$EnlargedCLSPscanListenerITF listener);

  /** The listener hears no more of the contract's price sets, and they are asked for no more for it. */
  void unregister(ContractID conid, EnlargedCLSPscanTransporterITF$EnlargedCLSPscanListenerITF listener);
}
