package cybezo.settings;

import trader.action.CommandAction;

/**
 * Builds the command action that a chart toolbar component runs for a chart action; null when the
 * action has nothing to run in this window.
 */
public interface ChartActionFactory {
    CommandAction buildAction(ChartAction action);
}
