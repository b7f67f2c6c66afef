package feature.probabilitylab;

import jclient.Contract;

import jfix.InstrumentDetails;

/**
 * Which underlyings the session state of a lab asks data for: those with listed options, that is
 * stocks, indices and futures.
 */
public final class ProbabilityLabSupport {

    private ProbabilityLabSupport() {
    }

    public static boolean isSupported(Contract contract) {
        if (Contract.isEmpty(contract)) {
            return false;
        }
        InstrumentDetails type = contract.getSecType();
        return type == InstrumentDetails.STOCK || type == InstrumentDetails.INDEX || type == InstrumentDetails.FUTURE;
    }
}
