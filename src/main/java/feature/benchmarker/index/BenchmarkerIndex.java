package feature.benchmarker.index;

import index.IndexDataProcessor;
import index.IndexDataService;
import index.IndexLoadListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import jclient.MarketDataContract;

import jutils.async.Callback;

/**
 * A benchmark index as the benchmarker uses it: the index's own entry and its components, each
 * also as an entry.
 */
public class BenchmarkerIndex extends BenchmarkIndex {
    public static final BenchmarkerIndex EMPTY = new BenchmarkerIndex(null, Collections.<Integer, BenchmarkComponent>emptyMap());

    private final IndexEntry entry;

    public BenchmarkerIndex(IndexEntry entry, Map<Integer, BenchmarkComponent> components) {
        super(components);
        this.entry = entry;
    }

    /** The index itself; null for EMPTY. */
    public IndexEntry getEntry() {
        return entry;
    }

    /** An entry per component, by conid. */
    public Map<Integer, IndexEntry> getEntries() {
        Map<Integer, IndexEntry> entries = new LinkedHashMap<Integer, IndexEntry>();
        for (Integer conid : getComponents().keySet()) {
            entries.put(conid, new IndexEntry(String.valueOf(conid), String.valueOf(conid)));
        }
        return entries;
    }

    /**
     * Builds the index from the composition that the index data service delivers for the conid:
     * a map of component conids to weights.
     */
    public static BenchmarkerIndex of(int conid, Object composition) {
        Map<Integer, BenchmarkComponent> components = new LinkedHashMap<Integer, BenchmarkComponent>();
        if (composition instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) composition).entrySet()) {
                int id = Integer.parseInt(String.valueOf(e.getKey()));
                double weight = ((Number) e.getValue()).doubleValue();
                components.put(id, new BenchmarkComponent(MarketDataContract.forConid(id), weight));
            }
        }
        return new BenchmarkerIndex(new IndexEntry(String.valueOf(conid), String.valueOf(conid)), components);
    }

    /** Asks the index data service for the index; the callback gets it or the failure. */
    public static void request(final int conid, String exchange, final Callback<BenchmarkerIndex> callback) {
        IndexDataService.getInstance().request(conid, exchange, new IndexLoadListener() {
            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onStatus(IndexDataProcessor.STATUS status, Object detail) {
                if (status == IndexDataProcessor.STATUS.SUCCESS) {
                    callback.onSuccess(of(conid, detail));
                } else {
                    callback.onFailure(new Throwable(String.valueOf(detail)));
                }
            }
        });
    }
}
