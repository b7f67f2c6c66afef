/*
 * Toolbar toggle for a report panel. Its icon shows the selected or unselected image according to
 * whether the panel is sending. The icon is set once at construction, and refreshIcon lets other
 * package code redraw it after the sending state changes.
 */
package feature.error;

import javax.swing.JToggleButton;

import trader.common.ActionKeys;
import trader.common.tag.TimeTagLabels;

/**
* Toggle button whose icon reflects whether the report panel is sending
*/
class ReportToggleButton extends JToggleButton {

	final ReportPanel owner;
    
    ReportToggleButton(ReportPanel panel) {
		owner = panel;

		setName(TimeTagLabels.TOGGLE_NAME.getText());
		setToolTipText(TimeTagLabels.TOGGLE_TOOLTIP.getText());
		
        updateIcon();
       
        addActionListener(new SendReportToggle(this,panel));
    }


    private void updateIcon(){
        setIcon(((ReportPanel.isSending(owner)) ? ActionKeys.ICON_SELECTED : ActionKeys.ICON_UNSELECTED).getIcon());
    }
    
    static void refreshIcon(ReportToggleButton button) {
    	button.updateIcon();
    }
    
}
