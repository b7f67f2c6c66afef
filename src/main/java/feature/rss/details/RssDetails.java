package feature.rss.details;

import trader.common.factory.ToolWindow;

/**
 * The RSS details window of the application, registered with the application factory like its
 * other windows.
 */
public class RssDetails implements ToolWindow {
}
