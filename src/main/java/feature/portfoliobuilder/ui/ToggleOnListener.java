/*
 * Listener on the currency button that reports onPercentToggled(true) to its bar; the base bar
 * turns this into setToggleState(false).
 */
package feature.portfoliobuilder.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleOnListener implements ActionListener
{

    final ToggleButtonBar toolBar;

    ToggleOnListener(ToggleButtonBar togglebuttonbar)
    {
        super();
        toolBar = togglebuttonbar;
    }


    @Override
    public void actionPerformed(ActionEvent e)
    {
        toolBar.onPercentToggled(true);
    }

}
