/*
 * Named action handler that, when triggered, runs its stored command through the HelpManager
 * singleton; the action event itself is ignored.
 */
package jhelp;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler;

final class ExecuteNamedAction extends ActionHandler {
    final String command;

    ExecuteNamedAction(String name, String command) {
        super(name);
        this.command = command;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        HelpManager.getInstance().execute(this.command);
    }
}
