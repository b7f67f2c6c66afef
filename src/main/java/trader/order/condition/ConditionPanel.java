/*
 * Builds the editable condition table that ConditionEntryPanel embeds. A ConditionModel holds the
 * rows, a ConditionTable shows them inside a hinted scroll pane, and a ConditionToolbar supplies
 * three stacked buttons beside the table. All of these share one ConditionContext, and a single
 * transfer handler serves both the table and its wrapper. setConditions loads a copy into the
 * model, getConditions returns a copy, and applyConditions validates each condition, turning a
 * ConditionException into a PopupException anchored to this panel.
 */
package trader.order.condition;

import feature.font.FontType;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.TableModelListener;

import belvalio.IContentProvider;

import veldaren.HintedTablePanel;
import veldaren.plaf.ColorPalette;

import trader.alert.data.ConditionCollection;
import trader.alert.data.ConditionException;
import trader.alert.data.ComparisonCondition;
import trader.alert.table.condition.ConditionContext;
import trader.alert.table.condition.ConditionModel;
import trader.alert.table.condition.ConditionTable;
import trader.alert.table.condition.ConditionToolbar;
import trader.alert.table.condition.ConditionTransferHandler;
import trader.common.ComponentUtil;
import trader.common.PopupException;

public class ConditionPanel extends JPanel {
	private static final int VIEWPORT_HEIGHT = 80;
	private final JPanel body;
	private ConditionModel conditionModel;
	private ConditionToolbar toolbar;
	private ConditionTable table;
	private TableModelListener tableListener;
	private final ConditionContext context;
	/**
	 * True except while setConditions replaces the model; it is reset on both normal and
	 * exceptional exits. Package classes read it through isReady.
	 */
	private boolean ready;
	/**
	 * Public static, so its value is shared by every panel and is also read by ConditionEntryPanel
	 * and ConditionToggle. When it is false, each method takes its normal path.
	 */
	public static boolean inverted;

	public ConditionPanel(ConditionContext context, IContentProvider provider) {
		this.body = new JPanel();
		this.ready = true;
		this.context = context;
		buildLayout(provider);
		// Listeners are added only after buildLayout, because they need the toolbar, table and
		// model created there.
		addListeners();
	}

	private void addListeners() {
		this.toolbar.addListeners();
		this.table.install();
		this.conditionModel.addTableModelListener(this.tableListener);
	}

	public void dispose() {
		this.toolbar.removeListeners();
		this.conditionModel.dispose();
		this.table.destroy();
	}

	private void buildLayout(IContentProvider provider) {
		createComponents(this.context, provider);
		setLayout(new BorderLayout());
		add(this.body, "Center");
	}

	private void createComponents(ConditionContext context,
			IContentProvider provider) {
		this.conditionModel = new ConditionModel(context);
		this.toolbar = new ConditionToolbar(context);
		this.table = new ConditionTable(provider, this.toolbar,
				this.conditionModel);
		// The table receives the toolbar in its constructor, and the toolbar receives the table
		// here, so each can reach the other.
		this.toolbar.setTable(this.table);
		this.table
				.setPreferredScrollableViewportSize(new Dimension(1, 80));
		this.table.setFont(FontType.GLOBAL.font());
		// The listener is created here but registered on the model only in addListeners.
		this.tableListener = new ConditionModelListener(this);
		JPanel panel = new JPanel();
		// The buttons stack top to bottom. The trailing glue
		// keeps them at the top.
		panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
		panel.add(this.toolbar.topButton().component());
		panel.add(ComponentUtil.spacer());
		panel.add(this.toolbar.middleButton().component());
		panel.add(ComponentUtil.spacer());
		panel.add(this.toolbar.bottomButton().component());
		panel.add(Box.createVerticalGlue());
		JScrollPane pane = new ConditionScrollPane(this, this.table);
		pane.setBackground(ColorPalette.getInstance().panelBackground());
		// ConditionToggle decides when the wrapper shows its no-conditions hint over the table.
		HintedTablePanel tableWrapper = HintedTablePanel.create(pane,
				new ConditionToggle(this), this.conditionModel);
		ConditionTransferHandler transferHandler = new ConditionTransferHandler(
				this.context, this.toolbar);
		// The same handler is set on the table and the wrapper, so a transfer is handled the same
		// way whether it lands on a row or on the surrounding area.
		this.table.setTransferHandler(transferHandler);
		tableWrapper.setTransferHandler(transferHandler);
		panel.setBackground(ColorPalette.getInstance().panelBackground());
		// The table and the button column sit side by side
		// between spacers.
		this.body.setLayout(new BoxLayout(this.body, BoxLayout.LINE_AXIS));
		this.body.add(ComponentUtil.spacer());
		this.body.add(tableWrapper);
		this.body.add(ComponentUtil.spacer());
		this.body.add(panel);
		this.body.add(ComponentUtil.spacer());
	}

	public void applyConditions() throws PopupException {
		boolean inverted = ConditionPanel.inverted;
		ConditionCollection conditions = getConditions();
		try {
			// With the flag false, a null collection means there is nothing to validate, although
			// getConditions on that path never returns null.
			if (!inverted && conditions == null) {
				return;
			}
			Iterator it = conditions.iterator();
			while (it.hasNext()) {
				try {
					// Every element is cast to ComparisonCondition; an element of another type
					// raises ClassCastException, which is not turned into a PopupException.
					ComparisonCondition condition = (ComparisonCondition) it.next();
					// The first condition that fails validation ends the loop, and its message
					// becomes the popup text.
					condition.validate();
					if (inverted) {
						return;
					}
				} catch (ConditionException ex) {
					throw ex;
				}
			}
		} catch (ConditionException ex) {
			throw PopupException.withComponent(ex.getMessage(),
					this);
		}
	}

	public ConditionCollection getConditions() {
		ConditionCollection c;
		boolean inverted = ConditionPanel.inverted;
		ConditionModel conditionModel = this.conditionModel;
		// An empty model yields a fresh empty collection without touching the model's own
		// collection.
		if (!inverted
				&& !conditionModel.hasConditions()) {
			return new ConditionCollection();
		}
		// The method returns copy(true) of the model's collection, not the model's instance.
		c = this.conditionModel.getConditions().copy(true);
		if (inverted) {
			c = new ConditionCollection();
		}
		return c;
	}

	public void setConditions(ConditionCollection conditions) {
		boolean inverted = ConditionPanel.inverted;
		ConditionCollection c;
		if (inverted) {
			c = conditions;
		} else if (conditions != null) {
			// Null input becomes an empty collection, so the model never receives null on this
			// path.
			c = conditions.copy(true);
		} else {
			c = new ConditionCollection();
		}
		try {
			this.ready = false;
			if (inverted) {
				return;
			}
			// For example, when an order with no conditions is loaded into a context whose
			// usesDefaultCondition is true, the table starts with one default row.
			if (c.size() == 0 && this.context.usesDefaultCondition()) {
				c.addDefault();
			}
			this.conditionModel.setConditions(c);
		} catch (Throwable t) {
			// ready is restored before rethrowing, so a failing load does not leave the panel
			// marked not ready.
			this.ready = true;
			throw t;
		}
		this.ready = true;
	}

	static boolean isReady(ConditionPanel panel) {
		return panel.ready;
	}

	static ConditionContext getContext(ConditionPanel panel) {
		return panel.context;
	}

	static ConditionModel getConditionModel(ConditionPanel panel) {
		return panel.conditionModel;
	}

}
