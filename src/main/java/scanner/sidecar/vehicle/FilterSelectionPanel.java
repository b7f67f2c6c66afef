/*
 * Sidecar filter line that shows the current value of one filter key on a title button and edits
 * that value in a selector dialog. showSelectionDialog builds the dialog with a DismissCallback
 * that holds the selection from before the dialog opened, an ApplySelectionTask and a
 * DialogCloseListener. It turns search recording on while the dialog is shown, and a queued
 * RecorderStopTask turns it off again. onFilterUpdated rebuilds the button label, and
 * applyFilterSelection passes the filter to the subclass's openDialog. The static accessors let
 * the package's helper classes read and set the private dialog state.
 */
package scanner.sidecar.vehicle;

import feature.pb.ui.sidecar.FilterSelectorPanel;
import feature.pb.ui.sidecar.ListSelectorModel;
import feature.pb.ui.sidecar.SelectorSidecarWindow;
import feature.search.recorder.SearchRecorder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import jclient.AppContext;

import veldaren.switchcomponent.SwitchFonts;

import jutils.ErrorLog;
import jutils.IconKind;

import scanner.AdvancedFilter;
import scanner.sidecar.vehicle.fields.selector.SelectorModel;

import trader.common.tag.TimeTagLabels;

import obtator.i18n.LocaleUtil;

/**
 * Adds a panel to select the filter from a dialog.
 */
public abstract class FilterSelectionPanel extends SidecarFilterPanel {

	/**
	 * Read and written only through the static accessors isDialogOpen and setDialogOpen.
	 */
	private boolean dialogOpen;

	/**
	 * The window opened last by showSelectionDialog; DialogCloseListener sets it to null when that
	 * window closes.
	 */
	private SelectorSidecarWindow dialog;


	/**
	 * Share of the root window's preferred width that the title label may take before it is
	 * shortened; 0.6 allows 60%.
	 */
	protected double getTextFitRatio() {
		return 0.6D;
	}

	protected abstract JButton getTitleButton();

	protected abstract JButton getSelectButton();

	protected abstract String getShortLabel(int maxLength);

	protected abstract String getDialogTitle();

	protected abstract String getDefaultLabel();

	protected abstract void openDialog(AdvancedFilter filter, SelectorSidecarWindow selectionDialog);

	protected abstract String getFilterKey();

	protected abstract ListSelectorModel getDialogModel();

	protected abstract SelectorModel getSelectorPanel();

	protected SelectorSidecarWindow getSelectionDialog() {
		return dialog;
	}

	protected static AppContext getClient() {
		return AppContext.getInstance();
	}


	public FilterSelectionPanel(SidecarFilterOptions options) {
		super(options);
		addAncestorListener(new AncestorHandler(this));
	}

	/**
	 * Builds the title-style button with white text on the selection background, a CJK font when
	 * the current locale is CJK, no focus, the panel's mouse and toggle listeners, and the owner's
	 * focus listeners.
	 */
	protected JButton createSelectionButton() {
		JButton button = new JButton();
		setOpaque(false);

		button.setBackground(IconKind.SELECTION_BACKGROUND);
		button.setForeground(Color.white);
		button.setUI(new AbstractFilterTreeUI$SelectionButtonUI(this, this));
		button.setFocusable(false);

		Font font;

		if (LocaleUtil.isCurrentCjk()) {
			font = SwitchFonts.CJK_FONT;
		} else {
			font = SwitchFonts.DEFAULT_FONT;
		}
		button.setFont(font);

		button.addMouseListener(new ButtonMouseListener(this));
		button.addActionListener(new ToggleButtonListener(this, button));

		getOwner().addFocusListeners(button);
		return button;
	}

	/**
	 * Builds the icon button that carries the select tooltip; clicking it goes to
	 * SaveWeightsListener.
	 */
	JButton createTooltipButton() {
		JButton button = new IconButton();

		button.addActionListener(new SaveWeightsListener(this));
		getOwner().addFocusListeners(button);
		button.setToolTipText(TimeTagLabels.SELECT_BUTTON_TOOLTIP.getText());
		return button;
	}


	protected void updateButtonLabel() {
		// With a selected value, the title shows a short label fitted to the window. Without one,
		// it shows the default label with no tooltip, and the select button is hidden.
		if (hasSelectedValue()) {
			String label = getShortLabel(Integer.MAX_VALUE);
			TooltipHandler h = getOwner().getTooltipHandler();
			boolean customLabel = isCustomLabel();
			if (!customLabel) {
				// The tooltip handler decorates only labels that are not custom, and only when a
				// handler exists.
				label = h == null ? label : h.decorate(label);
			}

			String origLabel = label;
			// The width limit comes from the preferred size of the window that holds the title
			// button. When the button is in no window, the fallback branch is used instead.
			Window rootWindow = (Window) SwingUtilities.getAncestorOfClass(Window.class, getTitleButton());
			Dimension rootDim = rootWindow == null ? null : rootWindow.getPreferredSize();
			if (rootDim != null) {
				Graphics g = getTitleButton().getGraphics();
				double labelLength;
				try {
					// Measures the full label in the button's font; the graphics object is
					// disposed even if measuring throws.
					labelLength = g.getFontMetrics().getStringBounds(origLabel, g).getWidth();
				} finally {
					g.dispose();
				}
				double rootWidth = rootDim.getWidth();
				double ratio = getTextFitRatio();
				// Example: a 50-character label measures 300 px in a 400 px window with ratio 0.6.
				// The limit is 240 px and 300 is over it, so the label is shortened to (int)(50 *
				// 400 / 300 * 0.6) = 40 characters.
				if (labelLength > rootWidth * ratio) {
					// Scales the character count by the ratio of allowed width to measured width,
					// which assumes roughly even character widths.
					int approximateLength = (int) (origLabel.length() * rootWidth / labelLength * ratio);
					label = getShortLabel(approximateLength);
					getTitleButton().setText(h != null && !customLabel ? h.decorate(label) : label);
				} else {
					getTitleButton().setText(origLabel);
				}
				// The tooltip shows the full dialog title as HTML, with newlines turned into <br>
				// so that a multi-line title keeps its lines.
				getTitleButton().setToolTipText(ErrorLog.toHtml(ErrorLog.replaceNewlines(getDialogTitle(), "<br>")));
			} else {
				getTitleButton().setToolTipText(ErrorLog.toHtml(ErrorLog.replaceNewlines(getDialogTitle(), "<br>")));
				// Without a window to measure against, the label is capped at 20 characters.
				label = getShortLabel(20);
				getTitleButton().setText(h != null && !customLabel ? h.decorate(label) : label);
			}

			getSelectButton().setVisible(true);
			return;
		}

		getTitleButton().setText(computeLabel());
		getTitleButton().setToolTipText(null);
		getSelectButton().setVisible(false);
	}

	private String computeLabel() {
		String retVal = getDefaultLabel();
		// With flag 0, an empty default label that ErrorLog.isNotEmpty rejects falls back to the
		// shared default selection text.
		if (SidecarFilterPanel.flag == 0) {
			retVal = ErrorLog.isNotEmpty(retVal) ? retVal : TimeTagLabels.DEFAULT_SELECTION_LABEL.getText();
		}

		return retVal;
	}

	protected boolean isCustomLabel() {
		return false;
	}

	protected boolean hasSelectedValue() {
		// A value counts as selected when the advanced filter holds a string under getFilterKey
		// that ErrorLog.isNotEmpty accepts.
		String selectedValues = getFilterContext().getAdvancedFilter().getValue(getFilterKey());
		return ErrorLog.isNotEmpty(selectedValues);
	}

	@Override
	public void applyFilterSelection(AdvancedFilter advFilter) {
		// Reads the field once, so the null check and openDialog both use the same window.
		SelectorSidecarWindow dialog = this.dialog;
		if (SidecarFilterPanel.flag == 0) {
			// With flag 0 and no open dialog, the call is logged and skipped, because openDialog
			// needs a window to fill.
			if (dialog == null) {
				ErrorLog.error("Filter Selection Dialog is null, dataflow is wrong.");
				return;
			}

			openDialog(advFilter, dialog);
		}
	}

	@Override
	public void onFilterUpdated(AdvancedFilter advFilter) {
		// Any change to the query refreshes the title text, the tooltip and the visibility of the
		// select button.
		updateButtonLabel();
	}

	@Override
	public void onVisibilityChanged(boolean visible) {}


	protected void showSelectionDialog(JComponent owner) {
		// Recording stays on while the dialog is built and shown; the RecorderStopTask queued
		// through ErrorLog.invokeLater at the end turns it off.
		SearchRecorder recorder = SearchRecorder.getInstance();
		recorder.setRecording(true);

		String currentSelection = getFilterContext().getAdvancedFilter().getValue(getFilterKey());
		// The callback keeps the selection from before the dialog opened, which lets the dismiss
		// path compare against it or go back to it.
		DismissCallback callback = new DismissCallback(this, currentSelection, null);
		Runnable applySelectionCallback = new ApplySelectionTask(this);

		ListSelectorModel model = getDialogModel();
		// The field is replaced before the close listener is added, so DialogCloseListener
		// compares incoming events against this new window.
		dialog = new SelectorDialog(this, owner, getSelectorPanel(), model, this.getFontType(), callback);
		((FilterSelectorPanel) dialog.getContentPanel()).setCallbacks(callback, applySelectionCallback);
		dialog.addWindowListener(new DialogCloseListener(this, callback));
		dialog.setVisible(true);

		ErrorLog.invokeLater(new RecorderStopTask(this));
	}

	/**
	 * The setters return the value they assign, as a plain assignment expression does.
	 */
	static boolean setDialogOpen(FilterSelectionPanel owner, boolean dialogOpen) {
		return owner.dialogOpen = dialogOpen;
	}

	static SelectorSidecarWindow getDialog(FilterSelectionPanel owner) {
		return owner.dialog;
	}

	static boolean isDialogOpen(FilterSelectionPanel owner) {
		return owner.dialogOpen;
	}

	static SelectorSidecarWindow setDialog(FilterSelectionPanel owner, SelectorSidecarWindow dialog) {
		return owner.dialog = dialog;
	}

}
