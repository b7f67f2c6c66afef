package feature.aggbook.ui;

import trader.common.factory.Contract2;

/**
 * The aggregate book window of the application, registered with the application factory like its
 * other windows.
 */
public class AggregateBookPane implements Contract2
{
}
