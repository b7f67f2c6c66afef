/*
 * Runnable that carries a margin request so the show-margin action can display it later, on
 * whatever thread runs the task.
 */
package pelbetec;

import jfix.MarginRequest;

class MarginHotkeyTask implements Runnable
{
    final MarginRequest margin;
    final ShowMarginAction action;
    
    MarginHotkeyTask(final ShowMarginAction action, final MarginRequest margin) {
        this.action = action;
        this.margin = margin;
    }
    
    @Override
    public void run() {
        this.action.showMargin(this.margin);
    }
}
