package scanner.filter;

/**
 * A filter builder that keeps the query in a scan model.
 */
public abstract class AdvancedFilterHandler extends FilterBuilder {
}
