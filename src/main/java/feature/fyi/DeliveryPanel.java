/*
 * Collapsible header row for the delivery settings. It holds a title label, an account label when
 * the state is visible, glue, and a toggle check box on the right. The check box mirrors
 * prefs.isEnabled(): the panel listens to the state's action and resyncs in onChange, while clicks
 * go to FyiCheckboxListener. The owner must call destroy so the state stops notifying the panel.
 */
package feature.fyi;

import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;

import veldaren.CollapsiblePanel;
import veldaren.ExpansionModel;
import veldaren.OnOffCheckBox$Settings;
import veldaren.ToggleCheckBox;
import veldaren.plaf.BaseColumnStyle;
import veldaren.sidecar.SidecarWindow;

import jutils.ChangeHandler;
import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;
import obtator.trader.common.DerivativeManagerHolder;

final class DeliveryPanel extends CollapsiblePanel implements DerivativeManagerHolder, ChangeHandler<Void>{

	private final FyiPanelState prefs;
	private final ToggleCheckBox checkBox;
	private final ActionListener listener;
	final FyiSettingsView owner;
		
	public DeliveryPanel(FyiSettingsView owner, FyiPanelState prefs) {
		super(new ExpansionModel(), FyiSettingsView.getPanelStyle(owner), FyiSettingsView.getPanelFont(owner));
		this.owner = owner;
		// In read-only mode the flat read-only settings are used instead of the plain flat ones.
		checkBox = new ToggleCheckBox(ErrorLog.EMPTY, jclient.readonly.ReadOnlyMode.isActive() ? OnOffCheckBox$Settings.FLAT_READ_ONLY_MODE : OnOffCheckBox$Settings.FLAT);
		listener = new FyiCheckboxListener(this);	
		
		this.prefs = prefs;
		prefs.getAction().addListener(this);
		
		getHeader().setBorder(FyiSettingsView.getBorders(owner).scale(PanelSpacing.INSET_BORDER));
		getHeader().setLayout(new BoxLayout(getHeader(), BoxLayout.LINE_AXIS));
		
		String path = prefs.getTitle();
		// A visible state replaces its own title with the default delivery title.
		if(prefs.isVisible()){
			path = TimeTagLabels.DEFAULT_DELIVERY_TITLE.getText();
		}
		JLabel label = new JLabel(path);
		label.setBorder(FyiSettingsView.getBorders(owner).scale(PanelSpacing.DEFAULT_BORDER));
		
		label.setFont(getBodyFont());
		
		checkBox.setBorder(FyiSettingsView.getBorders(owner).scale(PanelSpacing.DEFAULT_BORDER));
		checkBox.addActionListener(listener);
		
		checkBox.putClientProperty("DISABLE_FOCUS_GLOW", Boolean.TRUE);
		
		getHeader().add(label);
		if(this.prefs.isVisible()){	
			// The second label names the current account's display name through the delivery
			// target format.
			path = TimeTagLabels.DELIVERY_TARGET_LABEL.format(new String[]{FyiSettingsView.getAccountContext().getAccount().getDisplayName()});
			label = new JLabel(path);
			label.setForeground(BaseColumnStyle.getColor("MosaicUIColors.fyiSidecar.readMsgFg"));
			
			label.setFont(getBodyFont());
			
			getHeader().add(label);
		}
		// The glue takes all spare width, pushing the check box to the right edge.
		getHeader().add(Box.createHorizontalGlue());
		getHeader().add(checkBox);
		
		getHeader().addMouseListener(new FyiIconClickListener(this, owner));
		// Syncs the check box with the current enabled state before any change event has arrived.
		onChange((Void)null);
	}

	@Override
	public void destroy() {
		// Removes the listener added in the constructor.
		prefs.getAction().removeListener(this);
	}
	
	@Override
	public void onChange(Void property){
		checkBox.setSelected(prefs.isEnabled());
	}

	@Override
	public SidecarWindow getSidecarWindow() {
		return FyiSettingsView.getDeliverySidecar(owner);
	}

	static FyiPanelState getPrefs(DeliveryPanel panel) {
		return panel.prefs;
	}

	static ToggleCheckBox getCheckBox(DeliveryPanel panel) {
		return panel.checkBox;
	}
}
