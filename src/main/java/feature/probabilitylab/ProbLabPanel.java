/*
 * Order-entry panel of the probability lab: it builds the row of status label, details toggle and
 * order button, and keeps the PdfSessionState and detail panel that ProbLabModelEvent payloads
 * deliver. modelListener is moved onto each new session state and taken off the old one. The
 * buttons are set from the calculation state, both on ScanResult payloads and in
 * handleStateChange, which is reached through handleStateChangeOf: the toggle shows when a result
 * exists, and the order button is active when a result exists or one is being computed.
 * Package-level static accessors hand the controller its widgets, session and mode, and destroy
 * unsubscribes and drops the session and detail panel.
 */
package feature.probabilitylab;

import feature.event.PayloadEvent;
import feature.font.FontType;
import feature.probabilitylab.gui.ProbLabDetailPanel;
import feature.probabilitylab.model.CalcState;
import feature.probabilitylab.model.PdfSessionState;
import feature.probabilitylab.model.StateEvent;
import feature.probabilitylab.model.ViewMode;
import feature.spreadbuilder.SpreadBuilder;
import feature.spreadbuilder.ui.SpreadBuilderOrderPanel;
import feature.spreadbuilder.ui.SpreadBuilderView;
import feature.spreadscanner.ScanResult;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.MarketDataContract;
import jclient.Quote;

import jutils.ClientUtils;

import veldaren.layout.RowLayout;
import veldaren.plaf.buttons.ActionButton;
import veldaren.plaf.buttons.ActionButtonPanel;
import veldaren.plaf.buttons.ColorButton;
import veldaren.wintab.WintabCallback;

import trader.action.ClientAction;
import trader.common.FontUtil;
import trader.common.tag.TextTag;
import trader.common.tag.TimeTagLabels;
import trader.permticket.OrderEntryMode;

public class ProbLabPanel extends SpreadBuilderOrderPanel {
	/**
	 * Session state from the last ProbLabModelEvent; null until one arrives and again after
	 * destroy, and carries modelListener while it is held here.
	 */
	private PdfSessionState model;
	/**
	 * Details view from the last ProbLabModelEvent; ToggleAction does nothing while it is null.
	 */
	private ProbLabDetailPanel detailPanel;
	/**
	 * Null until wrapWithButton runs; the payload and state handlers check for that, while getUi,
	 * getDetailsSecondary and the toggle action need it to have run.
	 */
	private ActionButtonPanel toggleButton;
	/** Shows messages of the buttons, in italics while the user's own distribution is shown. */
	private final ProbLabController.ParamsLabel statusLabel = new ProbLabController.ParamsLabel();
	/**
	 * One instance serves both getMode and getDetails.
	 */
	private final ModeSetting modeSetting = new ModeSetting();
	/**
	 * Kept in a field so that the same instance can later be removed from the session it was added
	 * to.
	 */
	private final WintabCallback modelListener = new LabEventHandler(this);

	@Override
	protected OrderEntryMode getEntryMode() {
		return OrderEntryMode.MODE_5_PROB_LAB;
	}

	@Override
	protected FontType getFontType() {
		return FontType.PROBABILITY_LAB;
	}

	public ProbLabPanel(SpreadBuilderView view, SpreadBuilder model, boolean pannable) {
		super(view, model, pannable);
	}

	@Override
	protected ActionButtonPanel createActionButton() {
		// The button's title is the upper-cased order label, and the text it shows comes from a
		// StrategyNameProvider over this panel.
		ActionButtonPanel button = new ActionButtonPanel(new OrderAction(this, TimeTagLabels.ORDER_LABEL.getText().toUpperCase()), getFontType());
		button.getButton().setTextProvider(new StrategyNameProvider(this));
		return button;
	}

	private ActionButtonPanel createToggleButton() {
		ActionButtonPanel button = new ActionButtonPanel(new ToggleAction(this, TimeTagLabels.TOGGLE_LABEL.getText().toUpperCase()), getFontType());
		button.getButton().setToolTipText(TimeTagLabels.TOGGLE_TOOLTIP.getText());
		return button;
	}

	/**
	 * Refreshes the detail panel first and then updates the calculation state; with ALT_FLOW off,
	 * each step is skipped while its object is null.
	 */
	private void refreshPanels() {
		CalcState calc = ProbLabController.ALT_FLOW || model != null ? model.getCalcState() : null;
		if (ProbLabController.ALT_FLOW || detailPanel != null) detailPanel.refresh();
		if (ProbLabController.ALT_FLOW || calc != null) calc.update();
	}

	@Override
	protected JPanel wrapWithButton(JPanel panel, ActionButton actionBtn) {
		// The toggle starts hidden and is shown only once isAvailable reports a result.
		toggleButton = createToggleButton();
		toggleButton.setVisible(false);
		actionBtn.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		toggleButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		ProbLabController.registerButton(toggleButton);
		ProbLabController.registerButton(actionBtn);
		// The status label, the toggle and the order button are laid out in that order, and
		// wrapPanels joins this row to the given panel.
		JPanel btnPanel = FontUtil.createPanel(new RowLayout(5), new Component[]{statusLabel, toggleButton, actionBtn});
		btnPanel.setOpaque(false);
		return wrapPanels(panel, btnPanel);
	}

	/**
	 * True only when the session's calculation state holds a result; with ALT_FLOW off, no session
	 * or no state gives false.
	 */
	private boolean isAvailable() {
		CalcState calc = ProbLabController.ALT_FLOW || model != null ? model.getCalcState() : null;
		if (!ProbLabController.ALT_FLOW && calc == null)
			return false;
		return calc.hasResult();
	}

	/**
	 * Like isAvailable, but with ALT_FLOW off it is also true while a calculation runs: no result
	 * while calculating gives true, and no result while idle gives false.
	 */
	private boolean isActive() {
		CalcState calc = ProbLabController.ALT_FLOW || model != null ? model.getCalcState() : null;
		if (!ProbLabController.ALT_FLOW && calc == null)
			return false;
		boolean result = calc.hasResult();
		if (ProbLabController.ALT_FLOW || result)
			return result;
		return calc.isCalculating();
	}

	@Override
	public void handlePayloadEvent(PayloadEvent event) {
		// A ScanResult only refreshes the buttons and returns; every other payload must be a
		// ProbLabModelEvent or it is ignored.
		boolean matches = event instanceof ScanResult;
		if (!ProbLabController.ALT_FLOW) {
			if (matches) {
				final boolean target = isActive();
				final boolean available = isAvailable();
				if (toggleButton != null) {
					toggleButton.setVisible(available);
					toggleButton.getButton().setActive(available);
				}
				getActionButton().getButton().setActive(target);
				return;
			}
			matches = event instanceof ProbLabModelEvent;
		}
		if (!matches)
			return;
		ProbLabModelEvent modelEvent = (ProbLabModelEvent)event;
		if (!ProbLabController.ALT_FLOW) {
			// On a switch to another session, the listener leaves the old one before joining the
			// new one, so it is registered on just one session at a time.
			if (this.model != modelEvent.getSessionState()) {
				if (model != null) model.removeListener(modelListener);
				this.model = modelEvent.getSessionState();
				this.model.addListener(modelListener);
			}
			// The same detail panel arriving again leaves nothing to change.
			if (detailPanel == modelEvent.getDetailPanel())
				return;
		}
		detailPanel = modelEvent.getDetailPanel();
	}

	/**
	 * PDFComputed takes effect only once the spread builder has a non-empty spread and combo
	 * contract, the three increment events always take effect, and any other type is ignored.
	 * Active and available are read before the emptiness checks.
	 */
	private void handleStateChange(StateEvent event) {
		boolean active;
		boolean available;
		switch (event.getType()) {
		case PDFComputed:
			active = isActive();
			available = isAvailable();
			if (Quote.isEmpty(getSpreadBuilder().getSpread()))
				return;
			if (MarketDataContract.isEmpty(getSpreadBuilder().getCombo().getContract()))
				return;
			break;
		case IncrementLabParams:
		case IncrementStrategyData:
		case IncrementData:
			active = isActive();
			available = isAvailable();
			break;
		default:
			return;
		}
		if (toggleButton != null) {
			toggleButton.setVisible(available);
			toggleButton.getButton().setActive(available);
		}
		getActionButton().getButton().setActive(active);
	}

	static PdfSessionState getModel(ProbLabPanel panel) {
		return panel.model;
	}

	static void handleStateChangeOf(ProbLabPanel panel, StateEvent event) {
		panel.handleStateChange(event);
	}

	/** The details toggle; it is selected while the details of the result are shown. */
	static ActionButtonPanel getPrimaryButton(ProbLabPanel panel) {
		return panel.toggleButton;
	}

	/**
	 * Both getUi and getDetailsSecondary return the toggle's ColorButton.
	 */
	static ColorButton getUi(ProbLabPanel panel) {
		return panel.toggleButton.getButton();
	}

	static ColorButton getDetailsSecondary(ProbLabPanel panel) {
		return panel.toggleButton.getButton();
	}

	/**
	 * getSecondaryButton, getUiHost and getUiSecondary all return the same status label.
	 */
	static JLabel getSecondaryButton(ProbLabPanel panel) {
		return panel.statusLabel;
	}

	static ProbLabController.ParamsLabel getUiHost(ProbLabPanel panel) {
		return panel.statusLabel;
	}

	static ProbLabController.ParamsLabel getUiSecondary(ProbLabPanel panel) {
		return panel.statusLabel;
	}

	/** The order button; it is enabled while trading is. */
	static ActionButton getButtonHost(ProbLabPanel panel) {
		return panel.getActionButton();
	}

	/**
	 * This is the order button's ColorButton, the one whose activity the payload and state
	 * handlers set.
	 */
	static ColorButton getSpread(ProbLabPanel panel) {
		return panel.getActionButton().getButton();
	}

	static ModeSetting getMode(ProbLabPanel panel) {
		return panel.modeSetting;
	}

	static ModeSetting getDetails(ProbLabPanel panel) {
		return panel.modeSetting;
	}

	static void refreshAll(ProbLabPanel panel) {
		panel.refreshPanels();
	}

	/** The mode of the lab's distribution: the user's own once the user moved the calculation. */
	final class ModeSetting {
		ViewMode getValue() {
			// Read at call time from the panel's current session, so it follows session switches;
			// with no session, modeOf receives null.
			return ProbLabController.modeOf(model == null ? null : model.getCalcState());
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		// The listener is removed before the session is dropped, so the discarded session no
		// longer holds modelListener.
		if (!ProbLabController.ALT_FLOW) {
			if (model != null) model.removeListener(modelListener);
			model = null;
		}
		detailPanel = null;
	}

	/** The order button: submits the panel's order line unless its window is locked. */
	private static final class OrderAction extends ClientAction {
		private final ProbLabPanel m_panel;

		OrderAction(ProbLabPanel panel, String title) {
			super(title);
			m_panel = panel;
		}

		public void actionPerformed(ActionEvent e) {
			// A locked owner window shows a message naming the order line and submits nothing.
			if (m_panel.getOwnerWindow().getState().isLocked()) {
				ClientUtils.showMessage(m_panel.getOwnerWindow(),
						TextTag.LOCKED_MESSAGE.format(new String[] { m_panel.getFlowline().getName() }));
				return;
			}
			// The controller's selection is copied onto the order line, so the submit acts on it.
			m_panel.getFlowline().setSelection(m_panel.getController().getSelection());
			// The controller's submit action does the actual submission and receives the same
			// event.
			Action submit = m_panel.getController().getSubmitAction();
			submit.actionPerformed(e);
		}
	}

	/** The toggle button: shows or hides the details of the result; shown details are refreshed. */
	private static final class ToggleAction extends ClientAction {
		private final ProbLabPanel m_panel;

		ToggleAction(ProbLabPanel panel, String title) {
			super(title);
			m_panel = panel;
		}

		public void actionPerformed(ActionEvent e) {
			// Nothing happens until a ProbLabModelEvent has delivered a detail panel.
			ProbLabDetailPanel details = m_panel.detailPanel;
			if (details == null)
				return;
			boolean show = !details.isVisible();
			// The details are refreshed only when they are about to be shown, never while they are
			// hidden.
			if (show)
				details.refresh();
			details.setVisible(show);
			// The toggle's selected state mirrors the visibility of the details.
			m_panel.toggleButton.getButton().setSelected(show);
		}
	}
}
