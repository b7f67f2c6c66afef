package feature.spreadscanner;

import trader.common.factory.Contract2;

/**
 * The spread scanner windows of the application, registered with the application factory like
 * its other windows.
 */
public class PlainSelection implements Contract2
{
}
