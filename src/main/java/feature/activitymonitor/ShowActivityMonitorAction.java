/*
 * A trading-mode hotkey action that shows the activity monitor for one content type by running a
 * ShowMonitorTask on the invoking component. Both its activity and its availability come from the
 * context's connection state. The static getType lets code in this package read the stored content
 * type.
 */
package feature.activitymonitor;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.AppContext;

import pelbetec.ActionException;
import pelbetec.HotkeyAction;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;

import trader.common.tag.ActionTag;

public class ShowActivityMonitorAction extends HotkeyAction implements SelectionFilter {
    private final ActivityMonitorContentType m_type;

    @Override
    public String getTitle() {
        return this.getTag().getText();
    }

    public ShowActivityMonitorAction( ActivityMonitorContentType type, ActionTag tag ) {
        super( tag, true, ApplicationMode.TRADING );
        this.m_type = type;
    }

    @Override
    public boolean isActive() {
        boolean connected = this.getAppContext().getConnection().isConnected();
        // Outside altMode, isActive is the inverse of the connection state; in altMode it equals
        // it. Because execute runs the task only when isActive is false, a connected client opens
        // the monitor outside altMode.
        if ( !ActivityMonitorContentType.altMode ) {
            connected = !connected;
        }

        return connected;
    }

    @Override
    public void execute( AppContext context, Component component ) throws ActionException {
        try {
            if ( !this.isActive() ) {
                this.runFor( component, new ShowMonitorTask( this, component ) );
            }
            return;
        } catch ( ActionException e ) {
            throw e;
        }
    }

    @Override
    public boolean isAvailable( Selection selection ) {
        return this.getAppContext().getConnection().isConnected();
    }

    @Override
    public boolean isEnabledFor( Selection selection ) {
        // Enabled exactly when available, that is while connected, whatever the selection holds.
        return this.isAvailable( selection );
    }

    static ActivityMonitorContentType getType( ShowActivityMonitorAction action ) {
        return action.m_type;
    }
}
