package trader.common.factory;

/**
 * Is told about a window that the workspace restores.
 */
public interface RestoratorCallback
{
}
