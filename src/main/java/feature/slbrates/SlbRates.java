package feature.slbrates;

import trader.common.factory.Contract2;

/**
 * The securities-lending rates window of the application, registered with the application factory
 * like its other windows.
 */
public class SlbRates implements Contract2
{
}
