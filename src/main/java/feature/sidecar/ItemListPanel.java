/*
 * rebuild clears the panel, builds the header, makes a new inner item panel and fills it through
 * populate. If there are no items, it shows the model's hint instead. Header text reaches onTitle,
 * which stores it and repopulates. Selecting a row hands the model a supplier for that item, runs
 * afterSelect and refreshes the window.
 */
package feature.sidecar;

import java.awt.Color;
import java.awt.LayoutManager;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import jutils.ErrorLog;
import jutils.IconKind;

import scanner.sidecar.vehicle.IconButton;
import scanner.sidecar.vehicle.StyledLabel;
import scanner.sidecar.vehicle.UiHelper;

import feature.font.FontSizeAdjuster;

import trader.common.tag.TimeTagLabels;

import obtator.jutils.ExceptionCauses;

/**
 * Lists the model's items as rows, optionally narrowed by a filter text.
 */
public class ItemListPanel<W extends ListBaseSidecarWindow<D, I>, D extends SideCarItem<I>, I>
	extends ListBasePanel<W, D, I> {

	/**
	 * Base size for the wrapped item panel in no-tab mode. It is scaled by the panel's font size.
	 */
	private static final int ICON_SIZE = 180;
	private static final Color BASE_COLOR = IconKind.BACKGROUND;
	/**
	 * Four steps from the background colour. Index 0 is the background itself, and each later
	 * entry takes one more brighter() call.
	 */
	private static final Color[] SHADES = {BASE_COLOR, BASE_COLOR.brighter(), BASE_COLOR.brighter().brighter(), BASE_COLOR.brighter().brighter().brighter()};
	private static final int GAP_SIZE = 7;
	/**
	 * Index 0 for add, so the item panel goes in front of the header parts added before it.
	 */
	private static final int INDEX_NONE = 0;
	private static final int PADDING2 = 2;
	private ListBasePanel<W, D, I> itemPanel;
	/**
	 * Reset to null by each rebuild and set by onTitle. Rows whose names do not contain it are
	 * skipped.
	 */
	private String filterText;

	public ItemListPanel(W w, SideCarModel<W, D, I> m) {
		super(TimeTagLabels.LIST_TITLE.getText(), w, m);
		// This runs in the constructor, so overrides of rebuild, buildHeader and populate run
		// before a subclass's own fields are assigned.
		this.rebuild();
	}


	protected void rebuild() {
		int state = ListBaseSidecarWindow.state;
		// Removing everything first keeps repeated rebuilds from stacking headers and lists.
		this.removeAll();
		this.filterText = null;
		this.buildHeader();
		// populate and getItemPanel read this field, so it must be set before populate is called.
		this.itemPanel = new ListBasePanel<>(TimeTagLabels.LIST_TITLE.getText(), this.getSidecarWindow(), this.getSideCarModel());
		List<? extends D> items = this.getSideCarModel().getItems();
		if (state == 0) {
			this.populate(items);
			if (!items.isEmpty()) {
				ListBaseSidecarWindow w = this.getSidecarWindow();
				if (w.isNoTabMode()) {
					this.add(UiHelper.wrap(this.itemPanel, FontSizeAdjuster.scale(ICON_SIZE, this.getFontSize())));
					return;
				}
				this.add(this.itemPanel, INDEX_NONE);
				return;
			}
		}
		// Reached when the model has no items: the message view takes the place of the rows.
		JComponent msgView = this.createMessageView();
		this.setDetail(msgView);
	}

	protected void buildHeader() {
		SideCarModel m = this.getSideCarModel();
		int state = ListBaseSidecarWindow.state;
		if (state == 0) {
			// A model that is none of searchable, multi-select, expanded or grouped gets neither a
			// button panel nor a separator.
			if (!m.isSearchable() && !m.isMultiSelect() && !m.isExpanded() && !m.isGrouped()) {
				return;
			}
			this.add(this.createButtonPanel());
		}
		this.addSeparator();
	}

	@Override
	protected void onTitle(String title) {
		// Only the rows are rebuilt, not the header, so the search field being typed into stays in
		// place.
		this.filterText = title;
		this.populate(this.getSideCarModel().getItems());
	}

	protected void populate(List<? extends D> items) {
		int state = ListBaseSidecarWindow.state;
		// Old rows go first, so each populate replaces the list rather than adding to it.
		this.itemPanel.removeAll();
		Iterator<? extends D> iter = items.iterator();
		boolean inverted = false;
		// marks the filter text as disabled when any item is not accepted by the model
		while (iter.hasNext()) {
			D item = iter.next();
			boolean accepted = this.getSideCarModel().accepts(item);
			if (state == 0) {
				if (accepted) continue;
				accepted = true;
			}
			inverted = accepted;
			break;
		}

		// One label holds the filter text and is handed to every row built below. Its colour comes
		// from inverted.
		StyledLabel cnt = new StyledLabel(this.filterText);
		cnt.setColor(inverted ? UiHelper.getColor(".highlight.disabledForeground") : UiHelper.getColor(".highlight")).setCount(
			3);
		// While the state is 0, the detail is shown only when there are items.
		boolean showHeader = items.isEmpty();
		if (state == 0) showHeader = !showHeader;
		this.setDetailVisible(showHeader);
		// The gap is the bare header button's preferred width plus 5. For example, a button 40
		// pixels wide gives a 45-pixel gap.
		int px = this.createHeaderLabel().getPreferredSize().width + PADDING2 + 3;

		boolean first = true;
		for (iter = items.iterator(); iter.hasNext(); ) {
			D item = iter.next();
			if (state != 0) break;
			// Matching is a substring test that ignores case. A filter of "ab" keeps "Tabs" (index
			// 1) and drops "Tree".
			if (ErrorLog.isNotEmpty(this.filterText)
				&& item.getName().toLowerCase().indexOf(this.filterText.toLowerCase()) == -1) {
				continue;
			}

			// Gaps go only between rows, never before the first, and only while the model reports
			// loading.
			if (!first && this.getSideCarModel().isLoading()) {
				this.itemPanel.addGap(px);
			}

			// Each row gets its own select and apply listeners, bound to its item.
			this.addItem(this.itemPanel, item, new ItemSelectListener(this, item), new ApplyAction(this, item), cnt);
			first = false;
		}

		JComponent xtra = this.createExtraPanel();
		if (xtra != null) {
			this.setDetail(this.createExtraPanel());
		}

		// Rows changed after layout, so revalidate and repaint make Swing lay them out and draw
		// them again.
		this.itemPanel.revalidate();
		this.itemPanel.repaint();
		if (ExceptionCauses.counter != 0) {
			++state;
			ListBaseSidecarWindow.state = state;
		}

	}

	private IconButton createHeaderLabel() {
		IconButton hdr = new IconButton();
		hdr.setFontType(this.getSidecarWindow().getFontType());
		hdr.setOpaque(false);
		return hdr;
	}

	/**
	 * Builds one row from the model's answers: whether it accepts the item, whether the item is
	 * selected, and, while the state is 0, whether to show a bullet (only if the model has a
	 * header and accepts the item). A null row is not added.
	 */
	private void addItem(ListBasePanel<W, D, I> panel, D item, ActionListener selected,
						 ActionListener dirtyFn, StyledLabel cnt) {
		int state = ListBaseSidecarWindow.state;
		SideCarModel model = this.getSideCarModel();
		boolean flt = model.accepts(item);
		boolean showBullet = model.hasHeader() && (!(state == 0) || flt);
		veldaren.layout.RowLayout manager = new veldaren.layout.RowLayout(0);
		manager.setStretch(false);
		boolean selectedMark = model.isSelected(item);
		JPanel main = createItemRow(manager, selectedMark, showBullet, flt, item, selected, dirtyFn, cnt);
		if (state == 0 && main != null) panel.add(main);
	}

	/**
	 * Override point for the row component. The default row shows the item's name and its key as
	 * text.
	 */
	protected JPanel createItemRow(LayoutManager manager, boolean selectedMark, boolean showBullet, boolean flt, D item, ActionListener selected, ActionListener dirtyFn, StyledLabel cnt) {
		return new TabPanel(this, manager, selectedMark, showBullet, flt, item.getName(), String.valueOf(item.getKey()), selected, dirtyFn, cnt);
	}

	/** Shows the component under the list, such as the model's hint. */
	protected void setDetail(JComponent detail) {
		// Appends to this panel. Each call adds one more component and replaces nothing.
		this.add(detail);
	}

	protected JComponent createMessageView() {
		return this.createEmptyPanel();
	}

	/** What the panel shows while the model has no items: the model's hint. */
	protected JComponent createEmptyPanel() {
		return this.createLabel(this.getSideCarModel().getHintTag().getText());
	}

	public void select(D p) {
		SideCarModel model = this.getSideCarModel();
		// The model gets a supplier for the item, not the item itself. afterSelect runs after the
		// supplier is set and before the window refresh.
		model.setSupplier(new ItemProvider(this, p));
		this.afterSelect();
		this.getSidecarWindow().refresh();
	}

	protected void afterSelect() {

	}

	/**
	 * Builds a fresh header button for the given panel on every call.
	 */
	static IconButton getHeaderLabel(ItemListPanel comp) {
		return comp.createHeaderLabel();
	}

	/**
	 * Returns the shared array itself, so a caller that writes to it changes the shades for every
	 * panel.
	 */
	static Color[] getShades() {
		return SHADES;
	}

	static Color getBaseColor() {
		return BASE_COLOR;
	}

	protected ListBasePanel<W, D, I> getItemPanel() {
		return this.itemPanel;
	}


	/**
	 * Optional extra component. When a subclass returns one, populate shows an extra panel as
	 * detail after each fill.
	 */
	protected JComponent createExtraPanel() {
		return null;
	}

}
