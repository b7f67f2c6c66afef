package feature.probabilitylab;

import trader.common.factory.ToolWindow;

/**
 * The tabs of the probability lab as a tool window of the application factory.
 */
public class ProbabilityLabTabs implements ToolWindow {
}
