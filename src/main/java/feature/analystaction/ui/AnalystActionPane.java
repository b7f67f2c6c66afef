package feature.analystaction.ui;

import trader.common.factory.Contract2;

/**
 * The analyst actions window of the application, registered with the application factory like its
 * other windows.
 */
public class AnalystActionPane implements Contract2
{
}
