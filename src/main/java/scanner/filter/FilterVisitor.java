package scanner.filter;

/**
 * One visit method per FilterNode subclass; adding a node kind needs a matching method here. It
 * visits the filter kinds too, and each visit does nothing unless a visitor overrides it.
 */
public abstract class FilterVisitor implements FilterKindVisitor {
    public void visit(PlainFilter filter) {
    }

    public void visit(PatternFilter filter) {
    }
}
