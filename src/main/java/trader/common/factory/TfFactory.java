package trader.common.factory;

import belvalio.WindowConfiguration;

/**
 * The next step of window restoration: it builds the window from its finished configuration.
 */
public interface TfFactory
{
    void process(WindowConfiguration configuration, RestoratorCallback callback);
}
