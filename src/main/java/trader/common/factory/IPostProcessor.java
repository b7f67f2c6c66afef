package trader.common.factory;

/**
 * Completes a window configuration before the window is built, and then passes it on.
 */
public interface IPostProcessor
{
    void postProcess(TfFactory tfFactory, RestoratorCallback restoratorCallback);
}
