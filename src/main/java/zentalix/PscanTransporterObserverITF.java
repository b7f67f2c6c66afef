package zentalix;

import calvarel.ia.TheoreticalPriceSet;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.util.DontObfuscate;

import java.util.List;
import java.util.Map;

/**
 * Receives the answers of the price scan servers.
 */
@DontObfuscate
public interface PscanTransporterObserverITF
{
  void onTPSReady(PscanTransporterITF.PscanServerType serverType, String reqId, List<TheoreticalPriceSet> tpsSets);

  void onTPSRejected(PscanTransporterITF.PscanServerType serverType, String reqId, ContractID conId, String reason);

  void onClosingVolReady(PscanTransporterITF.PscanServerType serverType, Map<ContractID, Double> volumes);
}
