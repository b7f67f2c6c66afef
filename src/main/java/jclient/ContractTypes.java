package jclient;

import jfix.InstrumentDetails;

/**
 * Which kinds of contracts the analytics take.
 */
public final class ContractTypes {
    private ContractTypes() {
    }

    /** Unknown kinds and combos are not supported. */
    public static boolean isUnsupported(InstrumentDetails type) {
        return type == null || type == InstrumentDetails.DEFAULT || type == InstrumentDetails.BAG;
    }
}
