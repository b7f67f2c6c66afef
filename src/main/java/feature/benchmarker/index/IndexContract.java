package feature.benchmarker.index;

/**
 * An index that the user can pick as the benchmark: its contract id, exchange and name.
 */
public class IndexContract {
    private final int conid;
    private final String exchange;
    private final String name;

    public IndexContract(int conid, String exchange, String name) {
        this.conid = conid;
        this.exchange = exchange;
        this.name = name;
    }

    public int getConid() {
        return conid;
    }

    public String getExchange() {
        return exchange;
    }

    public String getDisplayName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
