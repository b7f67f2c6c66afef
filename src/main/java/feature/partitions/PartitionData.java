/*
 * Read access to a partition's positions, P&L positions, balances and quotes. It offers lookups by
 * contract id, balance name or quote key, and lists of the ids, names and keys it holds.
 */
package feature.partitions;

import java.util.List;

import jclient.MarketDataContract;

import jfix.QuoteKey;

public interface PartitionData {

    List<PartitionSlot> getPositions();

    List<PartitionSlot> getPnlPositions();

    List<DpmbBalance> getBalances();

    Partition getScope();

    PartitionSlot findPosition(final int conId);

    /**
     * Returns the position of the contract, or null when there is none.
     */
    default PartitionSlot findPosition(MarketDataContract contract) {
        // A null contract gives null without reaching the id lookup; any other contract is looked
        // up by its conid.
        return contract == null ? null : findPosition(contract.getConid());
    }

    DpmbBalance findBalance(String name);

    List<String> getDisplayNames();

    List<Integer> getModIds();

    AccountPartition findQuote(QuoteKey quoteCcPair);

    List<QuoteKey> getQuoteKeys();
}
