/*
 * Holds the contents of one partition scope: positions, P&L positions, balances and quotes, each
 * kept in its own list. It offers lookups by contract id, balance name or quote key. Later slot
 * events replace an equal entry in place or append a new one. Lookups and key lists copy the lists
 * before walking them and skip null entries, and each lookup returns the first match or null. A
 * visitor is handled by calling visitPartition with this object.
 */
package feature.partitions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import talrenex.ValueEntry;

import jfix.QuoteKey;

import jutils.ErrorLog;

public class PartitionContents implements Visitable, PartitionData {

    /**
     * Shared instances with no scope; their mod ids of -1 and -2 appear in toString.
     */
    public static final PartitionContents UNBOUND = new PartitionContents(null, -1);
    public static final PartitionContents UNKNOWN_SCOPE = new PartitionContents(null, -2);


    /**
     * Read only by toString.
     */
    private final int modId;
    /**
     * The lists are linked, so indexOf and set in keep walk the list from the start.
     */
    private final List<PartitionSlot> positions = new LinkedList<>();
    private final List<PartitionSlot> pnlPositions = new LinkedList<>();
    private final List<DpmbBalance> balances = new LinkedList<>();
    private final Partition scope;
    private final List<AccountPartition> quotes = new LinkedList<>();

    /**
     * The getters return the live lists, so a caller's changes show up here.
     */
    @Override
    public List<PartitionSlot> getPositions() {
        return positions;
    }

    @Override
    public List<PartitionSlot> getPnlPositions() {
        return pnlPositions;
    }

    @Override
    public List<DpmbBalance> getBalances() {
        return balances;
    }

    @Override
    public Partition getScope() {
        return scope;
    }

    public List<AccountPartition> getQuotes() {
        return quotes;
    }

    public PartitionContents(Partition acctSpec, int modId) {
        super();
        this.modId = modId;
        this.scope = acctSpec;
    }

    public void addPosition(PartitionSlot position) {
        positions.add(position);
    }

    public void addQuote(AccountPartition quote) {
        quotes.add(quote);
    }

    public void addPnlPosition(PartitionSlot newPosition) {
        pnlPositions.add(newPosition);
    }

    public void addBalance(DpmbBalance bal) {
        balances.add(bal);
    }

    /** A slot of a partition below was added: it is kept here, in place of an equal one. */
    public void slotAdded(PartitionSlot slot) {
        keep(positions, slot);
    }

    /** The value of a slot of a partition below changed: it is kept here like an added one. */
    public void slotChanged(PartitionSlot slot) {
        // A changed slot goes through the same replace-or-append step as an added one.
        slotAdded(slot);
    }

    /** The value of a combo slot of a partition below changed: it is kept among the quotes. */
    public void comboSlotChanged(AccountPartition slot) {
        keep(quotes, slot);
    }

    /** Puts the slot in place of an equal one of the list, else at its end. */
    private static <T> void keep(List<T> slots, T slot) {
        int at = slots.indexOf(slot);
        if (at < 0) {
            slots.add(slot);
        } else {
            slots.set(at, slot);
        }
    }

    @Override
    public void accept(PartitionVisitor visitor) {
        visitor.visitPartition(this);
    }

    @Override
    public PartitionSlot findPosition(final int conId) {
        // Positions are searched before P&L positions, so for a contract in both lists the entry
        // from positions is returned.
        List<PartitionSlot> all = new ArrayList<>(positions);
        all.addAll(pnlPositions);
        for (PartitionSlot ddr : all) {
            if (ddr != null && ddr.getConId() == conId) {
                return ddr;
            }
        }
        return null;
    }

    @Override
    public AccountPartition findQuote(QuoteKey quoteCcPair) {
        // Walks a copy of the list, so changes to quotes during the loop do not affect the walk.
        for (AccountPartition quote : new ArrayList<>(quotes)) {
            if (quote != null && ErrorLog.equal(quote.getDomain(), quoteCcPair)) {
                return quote;
            }
        }

        return null;
    }

    @Override
    public DpmbBalance findBalance(String name) {
        for (DpmbBalance bal : new ArrayList<>(balances)) {
            if (bal != null && ErrorLog.equal(bal.getName(), name)) {
                return bal;
            }
        }

        return null;
    }

    @Override
    public List<String> getDisplayNames() {
        // Names for which hasText is false are left out. Duplicates are kept, and the order
        // follows the balances list.
        List<DpmbBalance> balArray = new ArrayList<>(balances);
        List<String> balNames = new ArrayList<>(balArray.size());

        for (ValueEntry bal : balArray) {
            if (bal != null && ErrorLog.hasText(bal.getName())) {
                balNames.add(bal.getName());
            }
        }

        return balNames;
    }

    @Override
    public List<Integer> getModIds() {
        List<PartitionSlot> allPos = new ArrayList<>(positions);
        allPos.addAll(pnlPositions);
        // Contract ids from both position lists go into a set, so each id appears once and the
        // order is not defined. Positions with ids 5 and 7 plus a P&L position with id 5 give two
        // ids.
        Set<Integer> ids = new HashSet<>();
        for (PartitionSlot pos : allPos) {
            if (pos != null) {
                ids.add(pos.getConId());
            }
        }

        return new ArrayList<>(ids);
    }

    /**
     * getIds, getNames and getKeys are plain aliases of the interface methods.
     */
    public List<Integer> getIds() {
        return getModIds();
    }

    public List<String> getNames() {
        return getDisplayNames();
    }

    public List<QuoteKey> getKeys() {
        return getQuoteKeys();
    }

    @Override
    public List<QuoteKey> getQuoteKeys() {
        List<AccountPartition> allQuotes = new ArrayList<>(quotes);
        // Duplicate quote keys collapse in the set, just as the contract ids do.
        Set<QuoteKey> ids = new HashSet<>();
        for (AccountPartition quote : allQuotes) {
            if (quote != null) {
                ids.add(quote.getDomain());
            }
        }

        return new ArrayList<>(ids);
    }


    @Override
    public String toString() {
        // The number of quotes is not part of the text.
        final StringBuilder m_desc = new StringBuilder(100);
        m_desc.append("DDU: mod=");
        m_desc.append(modId);
        m_desc.append(" scope=");
        m_desc.append(scope);
        m_desc.append(" monetary-balances-size=");
        m_desc.append(balances.size());
        m_desc.append(" size=");
        m_desc.append(positions.size());
        m_desc.append(" pnlSize=");
        m_desc.append(pnlPositions.size());
        return m_desc.toString();
    }

}
