/*
 * Per-column strategy that reports a triggerable column's state, supplies its icon and performs
 * its trigger.
 */
package jcolumn;

import javax.swing.Icon;

public interface TriggerableHandler {

    public abstract boolean isTriggered(TriggerableColumn column);

    public abstract Icon getIcon(TriggerableColumn column);

    public abstract void trigger(TriggerableColumn column);
}
