/*
 * Named help action built with an action context passed to ActionHandler. Triggering it runs the
 * stored command through the HelpManager singleton and ignores the event.
 */
package jhelp;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler;
import trader.common.ActionContext;

final class ExecuteWithContextAction extends ActionHandler {
    final String command;

    ExecuteWithContextAction(String name, ActionContext context, String command) {
        super(name, context);
        this.command = command;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        HelpManager.getInstance().execute(this.command);
    }
}
