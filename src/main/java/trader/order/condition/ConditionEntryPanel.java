/*
 * Provides the order-entry tab that attaches conditions to an order. A ConditionPanel table edits
 * the conditions, while a note checkbox and a submit/cancel radio pair choose what happens when
 * they trigger. load copies the order's OrderConditions into these controls, save validates the
 * edited conditions, and applyToOrder writes them back. The static flag ConditionPanel.inverted is
 * read by several methods here and in ConditionPanel, so its value decides which branches run.
 */
package trader.order.condition;

import feature.selector.SelectorFeature;
import feature.selector.FeatureKey;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import jclient.Quote;

import jfix.OrderConditions;

import ji18n.Language;

import trader.alert.data.ConditionCollection;
import trader.alert.table.condition.ConditionContext;
import trader.common.composite.ComponentElement;
import trader.common.ComponentUtil;
import trader.common.PopupException;
import trader.common.tag.TaggedCheckBox;
import trader.common.tag.TaggedRadioButton;
import trader.order.entry.OrderEntry;
import trader.order.entry.OrderEntryPanel;

import obtator.jutils.ExceptionCauses;

public class ConditionEntryPanel extends OrderEntryPanel {
	/**
	 * Built in the static initializer with the id "conditional" and the translated label
	 * "Conditional". It is passed to the superclass constructor for every instance.
	 */
	public static final ComponentElement CONDITION_ELEMENT;
	private final ConditionPanel conditionPanel;
	private final JCheckBox noteCheckBox;
	private final JRadioButton submitButton;
	private final JRadioButton cancelButton;
	private final ConditionContext context;

	@Override
	public SelectorFeature getElementType() {
		return FeatureKey.CONDITIONS;
	}

	public ConditionEntryPanel(OrderEntry orderEntry) {
		super(orderEntry, ConditionEntryPanel.CONDITION_ELEMENT);
		this.noteCheckBox = new TaggedCheckBox("ConditionNote");
		this.submitButton = new TaggedRadioButton("Submit_order");
		this.cancelButton = new TaggedRadioButton("Cancel_order");
		// The context must exist before the ConditionPanel, because the panel's model, toolbar and
		// transfer handler are all built from it.
		this.context = new EntryConditionContext(this, null);
		boolean inverted = ConditionPanel.inverted;
		this.conditionPanel = new ConditionPanel(this.context,
				orderEntry);
		// The ButtonGroup makes submit and cancel mutually exclusive, so selecting one clears the
		// other.
		ButtonGroup bg = new ButtonGroup();
		bg.add(this.submitButton);
		bg.add(this.cancelButton);
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.add(this.noteCheckBox);
		panel.add(this.submitButton);
		panel.add(this.cancelButton);
		panel.setAlignmentX(Component.LEFT_ALIGNMENT);
		panel.add(this.cancelButton);
		this.submitButton.setOpaque(false);
		this.cancelButton.setOpaque(false);
		setLayout(new BorderLayout());
		// The trailing vertical glue takes any extra height, so the condition table stays near the
		// top of the centre area.
		add(ComponentUtil.stack(3, new Component[] {
				ComponentUtil.spacer(), this.conditionPanel, Box.createVerticalGlue() }), "Center");
		add(panel, "South");
		if (inverted) {
			ExceptionCauses.count++;
		}
	}

	@Override
	public void save() throws PopupException {
		this.conditionPanel.applyConditions();
	}

	@Override
	public void applyToOrder() {
		// conditionFlags stays null when the table holds no conditions, so the order's conditions
		// are set to null rather than to an empty object.
		OrderConditions conditionFlags = null;
		ConditionCollection conditions = this.conditionPanel.getConditions();
		if (conditions.size() > 0) {
			conditionFlags = new OrderConditions();
			conditionFlags.setConditions(conditions);
			// Only the cancel button's state is stored; submit is implied when cancel is
			// unselected.
			conditionFlags.setCancelOrder(this.cancelButton.isSelected());
			conditionFlags.setConditionNote(this.noteCheckBox.isSelected());
		}
		getOrder().setOrderConditions(conditionFlags);
	}

	@Override
	public void load() {
		boolean inverted = ConditionPanel.inverted;
		// This may be null. With the flag false, null gives no conditions, cancel unselected,
		// submit selected and the note unchecked.
		final OrderConditions conditionFlags = getOrder().getOrderConditions();
		ConditionCollection conditions;
		if (!inverted) {
			if (conditionFlags == null) {
				conditions = null;
			} else {
				conditions = conditionFlags.getConditions();
			}
		} else {
			conditions = conditionFlags.getConditions();
		}
		// setConditions stores conditions.copy(true) rather than the order's own collection, so
		// edits reach the order only through applyToOrder.
		this.conditionPanel.setConditions(conditions);
		boolean flag;
		if (!inverted) {
			if (conditionFlags == null) {
				flag = false;
			} else {
				flag = conditionFlags.isCancelOrder();
			}
		} else {
			flag = conditionFlags.isCancelOrder();
		}
		this.cancelButton.setSelected(flag);
		// With the flag false, submit is selected exactly when cancel is not, which matches the
		// ButtonGroup.
		this.submitButton
				.setSelected(inverted ? flag : (!flag));
		this.noteCheckBox.setSelected(inverted ? conditionFlags.isConditionNote()
				: (conditionFlags != null && conditionFlags.isConditionNote()));
		if (ExceptionCauses.count != 0) {
			ConditionPanel.inverted = !inverted;
		}
	}

	@Override
	public void updateEnabled(int parentsize) {
		// parentsize is ignored. Only the three option controls follow isEditable; the condition
		// table is not enabled or disabled here.
		boolean enabled = isEditable();
		this.cancelButton.setEnabled(enabled);
		this.submitButton.setEnabled(enabled);
		this.noteCheckBox.setEnabled(enabled);
	}

	@Override
	public void dispose() {
		// The condition panel releases its toolbar listeners, model and table before the shared
		// context is destroyed.
		this.conditionPanel.dispose();
		this.context.destroy();
	}

	static Window windowOf(ConditionEntryPanel panel) {
		return panel.getOwnerWindow();
	}

	/**
	 * orderOf and currentOrderOf both return getOrder(), giving package classes access to the
	 * order.
	 */
	static Quote orderOf(ConditionEntryPanel panel) {
		return panel.getOrder();
	}

	static Quote currentOrderOf(ConditionEntryPanel panel) {
		return panel.getOrder();
	}

	static {
		CONDITION_ELEMENT = new ComponentElement(
				"conditional", Language.translate("Conditional"), null);
	}

}
