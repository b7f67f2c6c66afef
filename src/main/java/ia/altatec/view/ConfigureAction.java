/*
 * Adds a configure button to the tab's toolbar that opens a settings dialog holding a new
 * ChartOptionsPage for the owning window. The owner is held weakly, so a click after it is
 * collected does nothing.
 */
package ia.altatec.view;

import feature.volatilitylab.ui.SettingsDialog;

import ia.altatec.AltaTecMain;

import java.awt.event.ActionEvent;
import java.lang.ref.WeakReference;

import javax.swing.JButton;
import javax.swing.JComponent;

import trader.action.ActionHandler;
import trader.common.tag.TimeTagLabels;

/** Opens Configuration dialog. */
final class ConfigureAction extends ActionHandler {
	/**
	 * Weak, so a toolbar keeping this action does not keep the owner window alive.
	 */
	private final WeakReference<AltaTecMain> ownerRef;

    public ConfigureAction(AltaTecMain owner) {
    	this.ownerRef = new WeakReference<>(owner);
    }

    @Override
    public JButton createButton() {
        // The base button gets a tooltip and two client properties read by the toolbar.
        JButton button = super.createButton();

        button.setToolTipText(TimeTagLabels.CONFIGURE.getText());
        // toolbar hints: collapse this button last and keep it out of the "more" popup
        button.putClientProperty("Collapse_last", true);
        button.putClientProperty("Not_for_more", true);

        return button;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
     // the owner may already be gone
    	AltaTecMain owner = this.ownerRef.get();
    	if (owner == null)
    		return;

    	ChartOptionsPage tp = new ChartOptionsPage(owner);
        // The event source is cast to JComponent and anchors the dialog; the page is passed twice,
        // as page and as last argument.
        SettingsDialog<?> cd = new SettingsDialog<>((JComponent) e.getSource(), tp,
                TimeTagLabels.CONFIGURE_TITLE, TimeTagLabels.CONFIGURE_HEADER, tp);
        cd.setVisible(true);
    }
}
