package jcolumn;

import java.awt.event.MouseEvent;

import javax.swing.JList;

/**
 * A list whose rows toggle the model item when pressed near their left edge;
 * the press is handed straight to the model.
 */
public class ClickableSelectionList extends JList {

	/** Width, in pixels, of the area at the left of a row that toggles the item. */
	public int getCheckBoxWidth() {
		return 14;
	}

	public ClickableSelectionList(talrenex.CheckListModel dbr) {
		this(dbr, false);
	}

	public ClickableSelectionList(talrenex.CheckListModel dbr, boolean b) {
		super(dbr);
		singleClick = b;
	}

	@Override
	protected void processMouseEvent(MouseEvent e) {
		if (!isEnabled()) {
			return;
		}
		// Only presses within the left getCheckBoxWidth() pixels toggle. Releases, clicks and
		// presses further right reach JList unchanged.
		boolean consume = e.getID() == MouseEvent.MOUSE_PRESSED;
		if (consume) {
			final int x = e.getX();
			consume = x <= getCheckBoxWidth();
		}
		if (consume) {
			int k = locationToIndex(e.getPoint());
			// locationToIndex returns -1 on an empty list, so the index is checked before
			// toggling.
			boolean isValidIndex = isValidIndex(k);
			if (isValidIndex) {
				((talrenex.CheckListModel) getModel()).toggle(k);
			}

		}
		// With singleClick, the toggling press is swallowed, so JList never sees it and the
		// selection stays put.
		if (consume){
			if (singleClick){
				return;
			}
		}
		super.processMouseEvent(e);
	}

	private boolean isValidIndex(int k) {
		if (k <= -1)
			return false;
		if (k < ((talrenex.CheckListModel) getModel()).getSize()) {
			return true;
		}
		return false;
	}

	private final boolean singleClick;
}
