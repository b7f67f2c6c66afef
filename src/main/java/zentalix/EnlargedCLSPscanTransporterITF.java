package zentalix;

import calvarel.ia.TheoreticalPriceSet;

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
  void register(ContractID conid, EnlargedCLSPscanListenerITF listener);

  /** The listener hears no more of the contract's price sets, and they are asked for no more for it. */
  void unregister(ContractID conid, EnlargedCLSPscanListenerITF listener);

  /**
   * Hears of the price sets of the contracts it registered for.
   */
  @DontObfuscate
  public interface EnlargedCLSPscanListenerITF
  {
    void onPriceSet(TheoreticalPriceSet tps);

    void onPriceSetFailed(ContractID conid);

    /** The sets of a scan over the enlarged range, with the range's value. */
    void onEnlargedCLSPscanReady(double value, TheoreticalPriceSet... newData);
  }
}
