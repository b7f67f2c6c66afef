package scanner.filter;

/**
 * Visits the kinds of scanner filters. Every visit does nothing unless a visitor overrides it.
 */
public interface FilterKindVisitor {
    default void visit(SimpleFilter filter) {
    }

    default void visit(ListFilter filter) {
    }

    default void visit(SwitchFilter filter) {
    }

    default void visit(InvestmentRuleSortingFilter filter) {
    }

    default void visit(RangeFilter filter) {
    }

    default void visit(VirtualFilter filter) {
    }
}
