package trader.common.factory;

/**
 * Is told about a page whose content has been restored.
 */
public interface ContentRestoredCallback
{
}
