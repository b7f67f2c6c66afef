/*
 * Listener on the "%" button that reports onPercentToggled(false) to its bar; the base bar turns
 * this into setToggleState(true).
 */
package feature.portfoliobuilder.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleOffListener implements ActionListener
{

    final ToggleButtonBar toolBar;

    ToggleOffListener(ToggleButtonBar togglebuttonbar)
    {
        super();
        toolBar = togglebuttonbar;
    }


    @Override
    public void actionPerformed(ActionEvent e)
    {
        toolBar.onPercentToggled(false);
    }

}
