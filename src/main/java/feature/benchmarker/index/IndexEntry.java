package feature.benchmarker.index;

import elrelin.SecDef;

import jclient.MarketDataContract;

/**
 * An index that can serve as a benchmark: its id (the conid of the index contract) and name.
 */
public class IndexEntry implements Benchmark {
    private final int id;
    private final String name;

    public IndexEntry(String id, String name) {
        this.id = parseId(id);
        this.name = name;
    }

    private static int parseId(String id) {
        try {
            return Integer.parseInt(id.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    /** The index contract. */
    public MarketDataContract getContract() {
        return MarketDataContract.forConid(id);
    }

    public SecDef getSecDef() {
        return getContract().getSecDef();
    }

    @Override
    public String toString() {
        return name;
    }
}
