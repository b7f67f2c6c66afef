package jhelp;

import ji18n.Language;

import trader.action.ActionHandler;

/**
 * Actions that open help.
 */
public final class HelpActions {
    private HelpActions() {
    }

    /** An action named Help that opens the help of the topic. */
    public static ActionHandler forTopic(String topic) {
        return new ExecuteNamedAction(Language.get("Help"), topic);
    }
}
