package jclient;

import jfix.InstrumentDetails;
import jmarketrules.PriceRule;

/** The descriptive data of a contract: its name, description, details and price rule. */
public interface ContractInfo {
    /** The information of no contract. */
    ContractInfo EMPTY = new ContractInfo() {
        @Override
        public String getName() {
            return "";
        }

        @Override
        public String getDescription() {
            return "";
        }

        @Override
        public InstrumentDetails getDetails() {
            return null;
        }

        @Override
        public PriceRule getPriceRule() {
            return null;
        }
    };

    /** True for no contract: null, the null contract or an empty one. */
    static boolean isNull(ContractInfo info) {
        return info == MarketDataContract.NULL_CONTRACT || isEmpty(info);
    }

    static boolean isEmpty(ContractInfo info) {
        return info == null || info == EMPTY || info.getName() == null || info.getName().isEmpty();
    }

    /** True when the key does not name a contract: empty, or not a positive contract id. */
    static boolean isInvalid(String key) {
        if (key == null || key.trim().isEmpty()) {
            return true;
        }
        try {
            return Integer.parseInt(key.trim()) <= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    String getName();

    String getDescription();

    InstrumentDetails getDetails();

    PriceRule getPriceRule();
}
