/*
 * Receives the outcome of an indicative contract lookup: not needed, failed with a reason, or
 * resolved.
 */
package cybezo;

import jclient.MarketDataContract;

public interface ContractResolveCallback {
    void onIndicativeContractNotRequired();

    void onResolveFailed(String reason);

    void onContractResolved(MarketDataContract contract);
}
