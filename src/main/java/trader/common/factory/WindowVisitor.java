package trader.common.factory;

/**
 * Visits each window registered with the application factory.
 */
public interface WindowVisitor
{
    void visit(ToolWindow window);
}
