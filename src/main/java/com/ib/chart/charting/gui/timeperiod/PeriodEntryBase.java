package com.ib.chart.charting.gui.timeperiod;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import obtator.jutils.thread.Scheduler;

/**
 * Base entry panel. A panel containing the label and a button,
 * highlighted while hovered or selected.
 */
abstract class PeriodEntryBase extends JPanel {
	private final JLabel label = new JLabel("");
	private final DeleteEntryButton button = new DeleteEntryButton();
	private final ComboArrowButton arrow = new ComboArrowButton();
	private final FavoriteEntry state;
	private final FavoritePanelState owner;
	private final AtomicBoolean selected = new AtomicBoolean(false);
	private final ColorScheme colors;

	ColorScheme getColors() {
		return colors;
	}

	boolean isSelected() {
		return selected.get();
	}

	JLabel getLabel() {
		return label;
	}

	FavoriteEntry getEntry() {
		return state;
	}

	DeleteEntryButton getButton() {
		return button;
	}

	FavoritePanelState getOwner() {
		return owner;
	}

	/** The arrow that a hovered entry shows when it opens a list of its own */
	JComponent getLinkComponent() {
		return arrow;
	}

	/** Whether the owner refreshes its highlight when this entry is hovered */
	boolean needsOwnerRefresh() {
		return false;
	}

	/** Whether this entry is drawn highlighted */
	abstract boolean isHighlighted();
	/** Update the hover state; returns true if a repaint is needed */
	abstract boolean updateHover(boolean hovered);
	int getEntryWidth() {
		return 200;
	}
	/** Called when the highlighted state of this entry changes */
	abstract void onHighlightChanged(boolean highlighted);

	/** Set up the label */
	abstract void initLabel();
	/** Add the label to this panel */
	abstract void layoutComponents();
	/** All sub-panels, to be attached a mouse listener */
	abstract JComponent[] getMouseComponents();
	/** Mouse released on the label link */
	abstract void onTextLinkClicked();
	/** Delete button clicked */
	abstract void onDeleteEntryClicked();
	
	PeriodEntryBase(final FavoritePanelState owner, FavoriteEntry entry) {
		super(new BorderLayout(0, 0));
		label.setBorder(BorderFactory.createEmptyBorder(1, 0, 1, 0));

		this.owner = owner;
		this.colors = this.owner.getColors();
		this.state = entry;

		setBackground(colors.getBaseColor());
		setOpaque(false);

		// The click and delete listeners are attached only when the entry allows them. release
		// removes both regardless.
		if (state.isLinkClickable()) {
			label.addMouseListener(clickListener);
		}
		if (state.isDeletable()) {
			button.addActionListener(actionListener);
		}
	}

	/**
	 * Subclasses call this after their own fields are set, because the abstract hooks use those
	 * fields.
	 */
	void initComponents() {
		initLabel();
		layoutComponents();
		addMouseHandler();
		// No entry is hovered yet, so the default entry starts highlighted.
		if (state.isDefaultEntry()) {
			updateState(false);
		}
	}

	private final MouseListener mouseHandler = new EntryMouseHandler(this);

	private void addMouseHandler() {
		for (JComponent comp : getMouseComponents()) {
			comp.addMouseListener(mouseHandler);
		}
	}

	private void removeMouseHandler() {
		for (JComponent comp : getMouseComponents()) {
			comp.removeMouseListener(mouseHandler);
		}
	}

	/** Remove highlighting */
	void clearSelection() {
		// Clears the selection, runs an unhovered update and cancels the click timer.
		selected.set(false);
		updateState(false);
		timer.cancel();
	}

	/**
	 * Refresh the entry state, reflect the latest change of the button state
	 * 
	 * @param force true when the entry is hovered
	 */
	void updateState(boolean force) {
		// Blank entries never react to hover or selection.
		if (state.isBlank()) {
			return;
		}
		// A hovered selectable entry is selected until its owner clears it.
		if (force && state.isSelectable()) {
			selected.set(true);
		}
		boolean repaint;
		if (force) {
			owner.onEntryHovered(this);
			if (needsOwnerRefresh()) {
				owner.refreshHighlight();
			}
			repaint = updateHover(force);
		} else {
			owner.onEntryUnhovered(this);
			repaint = updateHover(force);
		}

		// While no entry is hovered, the default entry is drawn highlighted.
		if (isHighlighted() || (state.isDefaultEntry() && owner.getHoveredEntry() == null)) {
			// Background, opacity and the highlight callback change only on an actual transition,
			// so repeated hovers cause no extra repaint.
			if (!getColors().getHighlightColor().equals(getBackground()) || !isOpaque()) {
				setBackground(getColors().getHighlightColor());
				setOpaque(true);
				onHighlightChanged(true);
				repaint = true;
			}
		} else {
			if (!getColors().getBaseColor().equals(getBackground()) || isOpaque()) {
				setBackground(getColors().getBaseColor());
				setOpaque(false);
				onHighlightChanged(false);
				repaint = true;
			}
		}

		// Hovering a selectable entry finishes an edit in progress. It selects the entry only when
		// no edit is under way.
		if (state.isSelectable()) {
			if (force) {
				if (owner.isEditing()) {
					owner.finishEditing(true);
				} else {
					owner.selectEntry(this);
				}
			}
		}

		if (repaint) {
			revalidate();
			repaint();
		}
	}

	/** Unlisten to dead components  */
	void release() {
		// Cancels the timer first, then detaches every listener added in the constructor and in
		// initComponents.
		timer.cancel();

		label.removeMouseListener(clickListener);
		button.removeActionListener(actionListener);

		removeMouseHandler();
	}

	private final Scheduler timer = Scheduler.create(50, new ClickTimerTask(this));
	private final MouseListener clickListener = new LabelClickListener(this);

	private final ActionListener actionListener = new DeleteButtonListener(this);

}
