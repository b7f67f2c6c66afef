package trader.common.factory;

/**
 * A window factory whose windows show their content in plugin tabs.
 */
public interface PluginTabWindowFactory
{
}
