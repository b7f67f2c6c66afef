package portfolio.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jalrotor.def.AccountSpec;
import jclient.MarketDataContract;

/**
 * The contracts of a target whose deliverable values are resolved, by account.
 */
class CashMap extends HashMap<AccountSpec, List<MarketDataContract>> {

    /** Adds the contract of each segment under its account. */
    void update(List<DlvSegment> segments) {
        for (DlvSegment segment : segments) {
            List<MarketDataContract> contracts = get(segment.getAccount());
            if (contracts == null) {
                contracts = new ArrayList<MarketDataContract>();
                put(segment.getAccount(), contracts);
            }
            contracts.add(segment.getContract());
        }
    }
}
