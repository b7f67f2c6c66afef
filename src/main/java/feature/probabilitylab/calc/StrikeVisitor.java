package feature.probabilitylab.calc;

/**
 * Is handed the strikes of a distribution one by one, in ascending order.
 */
public interface StrikeVisitor {
    void visit(Strike strike);
}
