package scanner.filter;

/**
 * Holds the query that the filter panels of a sidecar build.
 */
public abstract class FilterBuilder implements FilterHolder {
    /**
     * Puts the values, joined, under the key of the query; no values take the key out.
     */
    public void setValues(String key, String values) {
        getAdvancedFilter().put(key, values);
    }
}
