package feature.fyi;

import javax.swing.JButton;

/**
 * The sidecar's secondary button, which the FYI sidecar does without.
 */
class NoSecondaryButton extends ButtonProvider {

    @Override
    JButton getButton() {
        return null;
    }
}
