package jutils;

import javax.swing.BoxLayout;
import javax.swing.Box;
import javax.swing.JButton;

/**
 * A row or column of components. Made with a width and height ratio, it also gives the scale by
 * which sizes grow; made for an order panel, it holds the three preset buttons.
 */
public class LineRenderer extends Box {
	private static final long serialVersionUID = 1L;

	private final float widthRatio;
	private final float heightRatio;
	private JButton presetsButton;
	private JButton secondaryButton;
	private JButton tertiaryButton;

	/** An empty line along the axis (BoxLayout.X_AXIS or Y_AXIS) for the owner's content. */
	public LineRenderer(Object owner, int axis) {
		super(axis);
		this.widthRatio = 1F;
		this.heightRatio = 1F;
	}

	public LineRenderer(float widthRatio, float heightRatio) {
		super(BoxLayout.X_AXIS);
		this.widthRatio = widthRatio;
		this.heightRatio = heightRatio;
	}

	/** The line of preset buttons of an order panel. */
	public LineRenderer(Object context, Object fontType) {
		super(BoxLayout.X_AXIS);
		this.widthRatio = 1F;
		this.heightRatio = 1F;
		presetsButton = new JButton("Presets");
		secondaryButton = new JButton("Presets 2");
		tertiaryButton = new JButton("Presets 3");
		add(presetsButton);
		add(secondaryButton);
		add(tertiaryButton);
	}

	/** The factor by which widths grow. */
	public float getScale() {
		return widthRatio;
	}

	public float getWidthRatio() {
		return widthRatio;
	}

	public float getHeightRatio() {
		return heightRatio;
	}

	public JButton getPresetsButton() {
		return presetsButton;
	}

	public JButton getSecondaryButton() {
		return secondaryButton;
	}

	public JButton getTertiaryButton() {
		return tertiaryButton;
	}

	/** Takes the buttons off the line and lets go of them. */
	public void destroy() {
		removeAll();
		presetsButton = null;
		secondaryButton = null;
		tertiaryButton = null;
	}
}
