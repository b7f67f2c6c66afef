package feature.pb.ui.sidecar;

import javax.swing.JLabel;

/**
 * A label of a sidecar panel that reads as a link: releasing the mouse on it starts a new
 * strategy in the panel's sidecar.
 */
class NewStrategyPrompt extends JLabel {
    final SidecarPanelBase panel;

    NewStrategyPrompt(SidecarPanelBase panel, String text) {
        super(text);
        this.panel = panel;
        addMouseListener(new NewStrategyMouseAdapter(this));
    }
}
