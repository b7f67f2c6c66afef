package feature.page;

import trader.common.factory.Contract2;

/**
 * The pages window of the application, registered with the application factory like its other
 * windows.
 */
public class PageFactory implements Contract2
{
}
