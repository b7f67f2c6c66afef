package scanner.sidecar.vehicle;

import javax.swing.JComponent;
import javax.swing.JLabel;

import veldaren.sidecar.SidecarLabels;

import trader.common.tag.ActionTag;

/**
 * A labeled component to display options
 *
 */
class LabeledComponent<T extends JComponent> {
	/** The label to use */
	private final JLabel label;

	/** The component to use */
	private final T component;

	/** Get the component */
	T getComponent() {
		return this.component;
	}

	/** Get the label */
	JLabel getLabel() {
		return this.label;
	}

	/** The owner */
	final FilterFieldsPanel owner;
	
	/**
	 * Create a new instance of this class
	 * @param owner
	 * @param label
	 * @param component
	 */
	LabeledComponent(final FilterFieldsPanel owner, final ActionTag label, final JComponent component) {
		this.owner = owner;
		// The label text is the tag with a ":" suffix, passed through formatLabel.
		this.label = SidecarLabels.createLabel(owner.getFontType(), FilterFieldsPanel.formatLabel(label.withSuffix(":")));
		// The owner's font is set on the label after it is created.
		this.label.setFont(owner.getFontType().font());
		// Unchecked cast: the constructor accepts any JComponent, and a mismatch with T surfaces
		// only where getComponent's result is used as T.
		this.component = (T) component;
	}

	/**
	 * Specifies the member visibility
	 * 
	 * @param visible
	 *            true if the member is to be visible, false if not
	 */
	void setComponentVisible(final boolean visible) {
		// The label and the component are always shown or hidden together.
		this.getLabel().setVisible(visible);
		this.getComponent().setVisible(visible);
	}

	/**
	 * Refreshes this field; does nothing by default.
	 */
	public void refresh() {
	}
}
