package zentalix;

import calvarel.ia.TheoreticalPriceSet;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.util.DontObfuscate;

/**
 * Hears of the price sets of the contracts it registered for.
 */
@DontObfuscate
public interface EnlargedCLSPscanTransporterITF$EnlargedCLSPscanListenerITF
{
  void onPriceSet(TheoreticalPriceSet tps);

  void onPriceSetFailed(ContractID conid);

  /** The sets of a scan over the enlarged range, with the range's value. */
  void onEnlargedCLSPscanReady(double value, TheoreticalPriceSet... newData);
}
