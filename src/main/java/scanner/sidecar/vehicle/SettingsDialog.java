package scanner.sidecar.vehicle;

import feature.font.FontType;

import java.awt.BorderLayout;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

import qmor.ap.PopupDialog;

/**
 * Always-on-top popup holding a {@link FilterPanel} for the owning panel.
 */
class SettingsDialog extends PopupDialog {
    final IndustrySelectionPanel owner;

		/**
	 * Constructor for settings dialog.
	 *
	 * @param owner  owning panel
	 * @param parent parent dialog
	 */
	SettingsDialog(IndustrySelectionPanel owner, final JDialog parent) {
		// The owner must already have its select button, because the popup is anchored to it
		// during construction.
		super(parent, IndustrySelectionPanel.getSelectButton(owner), 2, false, FontType.MOSAIC_SCANNER);
        this.owner = owner;
		// Runs after owner is assigned, since the FilterPanel built here receives owner.
		buildContent();
	}

	/**
	 * Constructor for settings dialog.
	 *
	 * @param owner  owning panel
	 * @param parent parent frame
	 */
	SettingsDialog(IndustrySelectionPanel owner, final JFrame parent) {
		super(parent, IndustrySelectionPanel.getSelectButton(owner), 2, false, FontType.MOSAIC_SCANNER);
        this.owner = owner;
		buildContent();
	}

	/** Construct content panel. */
	private void buildContent() {
		final JPanel content = new JPanel(new BorderLayout());
		final FilterPanel controller = new FilterPanel(owner);
		controller.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		content.add(controller, BorderLayout.CENTER);
		setContentPane(content);
		// Keeps the popup above its parent window while it is open.
		setAlwaysOnTop(true);
		addWindowListener(new DeactivationCloser(this));
	}

    @Override protected Rectangle getDefaultBounds() {
        // Reports zero default bounds, leaving the size to the packed content.
        return new Rectangle(0, 0, 0, 0);
    }

    @Override protected int adjustSize(final int currentX, final int currentY) {
        // Returns the given x unchanged.
        return currentX;
    }

	@Override
    protected void onInit() {}

	@Override public void dispose() {
		super.dispose();
		// After disposal the select button shows the label for the model's current value, so
		// selections made in the dialog show up on the button.
		IndustrySelectionPanel.getSelectButton(owner).setText(owner.labelFor(IndustrySelectionPanel.getModelOf(owner).getValue()));
	}

}
