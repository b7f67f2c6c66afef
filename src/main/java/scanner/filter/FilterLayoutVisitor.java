package scanner.filter;

/**
 * Visits the items of a filter layout in order.
 */
public interface FilterLayoutVisitor {
    void visit(FilterItem item);

    void visit(TextItem item);
}
