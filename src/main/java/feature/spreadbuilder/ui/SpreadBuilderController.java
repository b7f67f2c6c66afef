/*
 * Keeps the order shown in a spread builder in step with a submit button. applyModel takes an
 * order model, observes it and keeps a disposable duplicate as the working copy. It also sets the
 * button's enabled state, label and colors from the order's state. adjust maps a quote to the
 * followed model, the copy or a new model before applying it; setModelCopy rebuilds the copy from
 * the followed model. The observer is attached only to model, and each replaced or cleared copy is
 * disposed; destroy releases both, and calls off the event thread only log a warning.
 */
package feature.spreadbuilder.ui;

import feature.details.common.AttributeMatcher;
import feature.details.common.OrderDetails;
import feature.spreadbuilder.SpreadBuilderContext;

import norrivio.Attribute;
import norrivio.attribs.OrderRef;
import norrivio.attribs.holder.ExchangeHolder;
import norrivio.attribs.holder.LimitPriceHolder;
import norrivio.attribs.holder.OrderTypeHolder;
import norrivio.attribs.holder.TIFHolder;

import java.awt.Color;
import java.util.Observer;

import javax.swing.SwingUtilities;

import jclient.ContractUtils;
import jclient.OrderModel;
import jclient.Quote;

import jfix.FixOrderState;

import veldaren.plaf.buttons.GradientButton;

import jutils.ClientColors;
import jutils.ClientUtils;

import trader.common.tag.TextTag;
import trader.order.proc.CloningType;

import obtator.trader.common.Destroyable;

public class SpreadBuilderController implements Destroyable {
	private final SpreadBuilderContext spreadBuilder;
	private final GradientButton buttons;
	private final OrderDetails details;
	/**
	 * Limits details.update to order type, limit price, order reference, exchange and
	 * time-in-force attributes.
	 */
	private final AttributeMatcher attributeFilter;
	private final Runnable refreshTask;
	private final Observer modelObserver;

	/**
	 * Submits go through this view, and getSelection reads its model.
	 */
	private final OrderView orderView = new OrderView(this);
	private final SubmitAction submitAction = new SubmitAction(new SpreadBuilderActions(this));

	/**
	 * The order being followed; the model observer is attached to it while it is set.
	 */
	private OrderModel model;
	/**
	 * Duplicate of model made with CloningType.DUPLICATE; owned here and disposed whenever it is
	 * replaced or cleared.
	 */
	private OrderModel cloneModel;

	public SpreadBuilderController(SpreadBuilderContext spreadBuilder,
			GradientButton buttons) {
		this.attributeFilter = new AttributeFilter(this);
		this.refreshTask = new ControllerUpdateTask(this);
		this.modelObserver = new ModelObserver(this);
		this.spreadBuilder = spreadBuilder;
		this.buttons = buttons;
		this.details = new OrderDetails();
	}

	public OrderModel applyModel(OrderModel model) {
		// Only a warning is logged; processing continues off the event thread.
		if (!SwingUtilities.isEventDispatchThread())
			ClientUtils.warn("Model event should be in AWT only");

		// Orders that cannot be shown here clear the current model and its copy
		if (OrderModel.isNull(model) || ContractUtils.isUnavailable(model.getContract())
				|| !(model.getContract().isComposite() && !spreadBuilder.isRestricted()
						|| model.getContract().isSupported())) {
			// An available contract is accepted when it is composite and the builder unrestricted,
			// or when it is supported. For example, a restricted builder with a composite but
			// unsupported contract is rejected here.
			if (!OrderModel.isNull(this.model)) {
				this.model.deleteObserver(this.modelObserver);
			}
			this.model = null;
			if (!OrderModel.isNull(cloneModel)) {
				cloneModel.dispose();
				cloneModel = null;
			}
			// The label keeps the submit text but goes inactive, and the whole button is disabled.
			updateButtons(false);
			buttons.setEnabled(false);
			return null;
		}

		// The working copy handed back in, as adjust does for the copy's own quote, only
		// reactivates the label; model and copy stay as they are.
		if (cloneModel == model) {
			updateButtons(true);
			return null;
		}

		buttons.setEnabled(true);
		if (this.model == null || this.model != model) {
			// Another order: observe it and replace the working copy
			if (!OrderModel.isNull(this.model)) {
				this.model.deleteObserver(this.modelObserver);
			}
			this.model = model;
			details.setOrder(model);

			if (!OrderModel.isNull(cloneModel)) {
				cloneModel.dispose();
			}
			cloneModel = new OrderModel(model, CloningType.DUPLICATE);
			// A newly followed order is submittable unless its state is FixOrderState.P.
			updateButtons(model.getState() != FixOrderState.P);
			this.model.addObserver(this.modelObserver);
			return null;
		}

		// The same model applied again: a submitted order is rebuilt, compared or flagged, while
		// an unsubmitted one hands back the copy.
		if (model.isSubmitted()) {
			// In state P the copy is rebuilt from the model and submit goes inactive.
			if (model.getState() == FixOrderState.P) {
				details.setOrder(model);

				if (!OrderModel.isNull(cloneModel)) {
					cloneModel.dispose();
				}
				cloneModel = new OrderModel(model, CloningType.DUPLICATE);
				updateButtons(false);
				return null;
			}
			// State P has already returned above, so an accepted update always leaves the label
			// active.
			if (details.update(model,
					attributeFilter)) {
				updateButtons(model.getState() != FixOrderState.P);
				return null;
			}
			// When the update is not accepted, the button shows the modified label in warning
			// colors with black, inactive text.
			buttons.getLabel().setText(
					TextTag.MODIFIED_LABEL.text());
			buttons.setGradientFrom(ClientColors.WARNING_GRADIENT_FROM);
			buttons.setGradientTo(ClientColors.WARNING_GRADIENT_TO);
			buttons.setBorderColor(ClientColors.WARNING_BORDER);
			buttons.getLabel().setTextColor(Color.BLACK);
			buttons.getLabel().setActive(false);
			return null;
		}

		// Only this path returns a non-null result: the same unsubmitted model applied a second
		// time.
		updateButtons(true);
		return cloneModel;
	}

	/**
	 * Applies the order of the spread: the model of its order when the controller follows it
	 * already, else a new model of it. Returns the order of the working copy, or null.
	 */
	public Quote adjust(Quote spread) {
		OrderModel applied;
		if (Quote.isNull(spread)) {
			applied = null;
		} else if (!OrderModel.isNull(cloneModel) && cloneModel.getOrder() == spread) {
			applied = cloneModel;
		} else if (!OrderModel.isNull(model) && model.getOrder() == spread) {
			applied = model;
		} else {
			// A quote that neither model holds is wrapped in a new OrderModel, which applyModel
			// adopts as the followed model.
			applied = new OrderModel(spread);
		}
		OrderModel copy = applyModel(applied);
		// A newly adopted quote therefore yields null, because applyModel returns null on its
		// first apply.
		return copy != null ? copy.getOrder() : null;
	}

	/** The order that a submit acts on: the working copy, or an empty order while there is none. */
	public Quote getSelection() {
		return orderView.getModel().getOrder();
	}

	public OrderView getOrderView() {
		return orderView;
	}

	/** Submits an order with the working copy's terms while the copy is valid. */
	public SubmitAction getSubmitAction() {
		return submitAction;
	}

	/**
	 * The label is reset to the submit text on every call, which also replaces the modified label
	 * that applyModel sets.
	 */
	private void updateButtons(boolean isSubmittable) {
		buttons.getLabel().setActive(isSubmittable);
		buttons.getLabel().setText(
				TextTag.SUBMIT_LABEL.text());
		buttons.refresh();
	}

	public String getTitle() {
		String spreadOrderTitle;
		if (OrderModel.isNull(model)) {
			spreadOrderTitle = TextTag.NO_ORDER_TITLE.text();
		} else {
			spreadOrderTitle = ClientUtils.nullToEmpty(model.getState().describe(model));
		}
		// A single trailing period is trimmed, so a description "Sent." becomes "Sent".
		if (spreadOrderTitle.endsWith(".")) {
			spreadOrderTitle = spreadOrderTitle.substring(0, spreadOrderTitle.length() - 1);
		}
		return spreadOrderTitle;
	}

	/**
	 * Ignored unless copy is the followed model itself. In that case the details and working copy
	 * are rebuilt from it, and applyModel then runs its same-model path.
	 */
	public void setModelCopy(OrderModel copy) {
		if (OrderModel.isNull(copy))
			return;

		if (copy != this.model)
			return;

		details.setOrder(copy);

		if (!OrderModel.isNull(cloneModel)) {
			cloneModel.dispose();
		}
		cloneModel = new OrderModel(copy, CloningType.DUPLICATE);
		applyModel(copy);
	}

	/**
	 * Only these five types count; the filter treats any other attribute as irrelevant.
	 */
	private boolean isAttributeRelevant(Attribute<?> attribute) {
		return attribute instanceof OrderTypeHolder
				|| attribute instanceof LimitPriceHolder
				|| attribute instanceof OrderRef
				|| attribute instanceof ExchangeHolder
				|| attribute instanceof TIFHolder;
	}

	/**
	 * Detaches the observer, drops the model reference and disposes the working copy.
	 */
	public void destroy() {
		if (!OrderModel.isNull(model)) {
			model.deleteObserver(modelObserver);
		}
		this.model = null;
		if (!OrderModel.isNull(cloneModel)) {
			cloneModel.dispose();
			cloneModel = null;
		}
	}

	/**
	 * These static accessors give same-package helpers such as AttributeFilter access to private
	 * state.
	 */
	static boolean matchesAttribute(SpreadBuilderController controller, Attribute attribute) {
		return controller.isAttributeRelevant(attribute);
	}

	static OrderModel getModel(SpreadBuilderController controller) {
		return controller.model;
	}

	static OrderModel getCloneModel(SpreadBuilderController controller) {
		return controller.cloneModel;
	}

	static SpreadBuilderContext getSpreadBuilder(SpreadBuilderController controller) {
		return controller.spreadBuilder;
	}

	static Runnable getRefreshTask(SpreadBuilderController controller) {
		return controller.refreshTask;
	}
}
