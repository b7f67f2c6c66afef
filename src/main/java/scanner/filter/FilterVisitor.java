package scanner.filter;

/**
 * One visit method per FilterNode subclass; adding a node kind needs a matching method here.
 */
public interface FilterVisitor {
    void visit(PlainFilter filter);

    void visit(PatternFilter filter);
}
