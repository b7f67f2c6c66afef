package trader.common.factory;

/**
 * Visits each window registered with the application factory.
 */
public interface WindowVisitor
{
    void visit(Contract2 window);
}
