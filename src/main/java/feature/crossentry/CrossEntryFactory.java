package feature.crossentry;

import trader.common.factory.Contract2;

/**
 * The cross order entry window of the application, registered with the application factory like its
 * other windows.
 */
public class CrossEntryFactory implements Contract2
{
}
