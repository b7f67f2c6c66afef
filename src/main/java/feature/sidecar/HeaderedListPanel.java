package feature.sidecar;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import scanner.sidecar.vehicle.SearchFieldFilter;

import trader.common.FontUtil;
import trader.common.document.DocumentFormat;
import trader.common.tag.TimeTagLabels;

/**
 * Filter panel laid out as a title row, then an input row, then the control row, stacked top to
 * bottom.
 */
public class HeaderedListPanel<W extends ListBaseSidecarWindow<D, I>, D extends SideCarItem<I>, I>
	extends FilterableListPanel<W, D, I> {

	public HeaderedListPanel(W attachedComponent, SideCarModel<W, D, I> project) {
		super(attachedComponent, project);
		// Called once the superclass constructor has finished, so the panel is live as soon as it
		// is built.
		this.onAttach();
	}

	@Override
	protected JPanel createContentPanel() {
		JPanel spacerPanel = new JPanel();
		spacerPanel.setOpaque(false);
		// The rows stack vertically.
		spacerPanel.setLayout(new BoxLayout(spacerPanel, BoxLayout.PAGE_AXIS));

		spacerPanel.add(this.createLabeledRow(TimeTagLabels.FILTER_TITLE, null));

		JPanel inputPanel = this.createInputPanel();
		spacerPanel.add(inputPanel);

		spacerPanel.add(this.createControlPanel());

		return spacerPanel;
	}

	@Override
	protected JPanel createInputPanel() {
		JPanel west = new JPanel();
		// Label, name field, spacer and OK button sit side by side.
		west.setLayout(new BoxLayout(west, BoxLayout.X_AXIS));
		west.setOpaque(false);

		// The detail component is set before the row is filled.
		this.setDetail(this.createDetailComponent());
		int px = FontUtil.SPACING.width;
		// Left and right padding both equal the font spacing width; top and bottom get none.
		west.setBorder(new EmptyBorder(0, px, 0, px));
		west.add(this.createLabel(TimeTagLabels.NAME_LABEL.getText(":")));

		west.add(this.getNameField());

		west.add(FontUtil.createSpacer());

		west.add(this.createButton(TimeTagLabels.OK_LABEL.getText()));

		return west;
	}

	/** The name field of the input row; the first read makes it. */
	@Override
	protected DocumentFormat getNameField() {
		if (super.getNameField() == null)
			this.setNameField(this.createNameField());
		return super.getNameField();
	}

	/** The row of the list's buttons under the input row. */
	protected JPanel createControlPanel() {
		return this.createButtonPanel();
	}

	/** The search field of the input row, in the window's font. */
	protected SearchFieldFilter createDetailComponent() {
		SearchFieldFilter field = new SizedTextField(this);
		field.setFontType(this.getSidecarWindow().getFontType());
		return field;
	}

	@Override
	public Component getNorthComponent() {
		// This panel supplies no north component.
		return null;
	}
}
