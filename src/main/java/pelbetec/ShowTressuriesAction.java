/*
 * Menu action that shows the treasuries label and, when run, schedules a TreasuriesTask built from
 * the action and the application context for the focused component.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

public class ShowTressuriesAction extends HotkeyAction {
    private static final String regionCode = "US-T";
    
    public static final ActionTag tressuriesLabel = TimeTagLabels.TREASURIES;
    
    @Override
    public String getMenuText() {
        return tressuriesLabel.getText();
    }
    
    public ShowTressuriesAction() {
        super(tressuriesLabel, tressuriesLabel, ApplicationMode.FINANCIAL_DATA);
    }
    
    @Override
    public void execute(final AppContext appContext, final Component focusOwner) throws ActionException {
        schedule(focusOwner, new TreasuriesTask(this, appContext));
    }
}
