/*
 * Item list that pads its rows and its message view by 10 pixels on the left and right, and lays
 * the rows out with a wrap layout sized from the sidecar window. When the model is grouped, the
 * header holds a search field, and its text filters the rows through onTitle.
 */
package feature.sidecar;

import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

import scanner.sidecar.WrapLayout;
import scanner.sidecar.vehicle.SearchFieldFilter;

public class BorderedItemListPanel<W extends ListBaseSidecarWindow<D, I>, D extends SideCarItem<I>, I>
	extends ItemListPanel<W, D, I> {
	private static final Border PADDING_BORDER = BorderFactory.createEmptyBorder(0, 10, 0, 10);

	public BorderedItemListPanel(W attachedComponent, SideCarModel<W, D, I> project) {
		super(attachedComponent, project);
	}

	@Override
	protected void rebuild() {
		super.rebuild();
	}

	@Override
	protected void populate(List<? extends D> items) {
		// The layout gets the window width minus 60. The width is read again on every populate, so
		// after a resize it catches up on the next filter or rebuild.
		this.getItemPanel()
			.setLayout(new WrapLayout(4, this.getSidecarWindow().getWidth() - 60, 5));
		this.getItemPanel()
			.setBorder(PADDING_BORDER);
		super.populate(items);
	}

	@Override
	protected JComponent createMessageView() {
		JComponent view = super.createMessageView();
		view.setBorder(PADDING_BORDER);
		return view;
	}

	@Override
	protected void buildHeader() {
		SearchFieldFilter tf = null;
		// When the model is not grouped, the labeled row is built with a null field and no search
		// field is set as detail.
		if (this.getSideCarModel().isGrouped()) {
			tf = new DbTextField(this);
			tf.setFontType(this.getSidecarWindow().getFontType());
			this.setDetail(tf);
		}

		this.add(this.createLabeledRow(this.getSideCarModel().getLabelTag(), tf));
	}
}
