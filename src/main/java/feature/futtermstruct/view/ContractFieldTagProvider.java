/*
 * Chooses which contract fields describe a security in text form, such as the tab's window title,
 * through one shared stateless instance.
 */
package feature.futtermstruct.view;

import com.ib.jolt.util.Lists;

import java.util.List;

import jclient.ContractFieldTag;

import jcolumn.FieldTagSource;

import jfix.InstrumentDetails;
import jfix.SecurityInfo;

final class ContractFieldTagProvider
implements FieldTagSource {
    public static final FieldTagSource INSTANCE;
    private static final List<ContractFieldTag> defaultTags;

    @Override
    public List<ContractFieldTag> getFieldTags(SecurityInfo securityInfo) {
        boolean bypass = FutTermTab.skipChecks;
        // A missing security yields an empty list rather than the default tags.
        if (!bypass && securityInfo == null) {
            return Lists.asList();
        }
        InstrumentDetails instrumentDetails = securityInfo.getInstrumentDetails();
        if (!bypass) {
            // Instruments flagged for default fields, and generic ones, get the fixed ticker,
            // listing-exchange and directed-exchange tags; every other security supplies its own
            // tags.
            if (instrumentDetails.usesDefaultFields()) {
                return defaultTags;
            }
            instrumentDetails = securityInfo.getInstrumentDetails();
        }
        if (instrumentDetails == InstrumentDetails.GENERIC) {
            return defaultTags;
        }
        return securityInfo.getContractFieldTags();
    }

    static {
        INSTANCE = new ContractFieldTagProvider();
        // Built once, so every caller that gets the defaults receives this same list.
        defaultTags = Lists.asList(ContractFieldTag.CONTRACT_EDITOR_TICKER, ContractFieldTag.LISTING_EXCHANGE, ContractFieldTag.DIRECTED_EXCHANGE);
    }
}
