package com.ib.chart.charting.gui.timeperiod;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.jfree.ui.tabbedui.VerticalLayout;

import solleza.settings.TimePeriodData;
import solleza.settings.TimePeriodSetting;
import solleza.settings.TimePeriodStyle;

/**
 * The bar sizes of a time period entry, shown beside it: a row for each setting that the chart can
 * show the period in. A click on a row shows the chart in it.
 */
final class PeriodListPopup extends JPanel implements EntryContent {
	private final PeriodEntryContext context;
	private final List<JLabel> rows = new ArrayList<JLabel>();
	private JComponent anchorRow = this;
	private final MouseAdapter rowHandler = new MouseAdapter() {
		@Override
		public void mouseEntered(MouseEvent e) {
			clearHighlight();
			JLabel row = (JLabel) e.getSource();
			row.setBackground(context.getColors().getHighlightColor());
			row.setOpaque(true);
			row.repaint();
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			if (SwingUtilities.isLeftMouseButton(e)) {
				TimePeriodSetting setting = (TimePeriodSetting) ((JLabel) e.getSource()).getClientProperty(TimePeriodSetting.class);
				context.applyPeriod(new TimePeriodData(setting, TimePeriodStyle.DEFAULT, false), false);
			}
		}
	};

	/**
	 * @param periods the settings of the entry's period; the row of the entry's own period is the
	 *        one that lines up with the entry
	 */
	PeriodListPopup(PeriodEntryContext context, List<TimePeriodSetting> periods, PeriodEntryModel model) {
		super(new VerticalLayout());
		this.context = context;
		setBackground(context.getColors().getBackgroundColor());
		setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, context.getColors().getShadowColor()));
		for (TimePeriodSetting setting : periods) {
			JLabel row = new JLabel(" " + setting.getBarSize() + "  ");
			row.putClientProperty(TimePeriodSetting.class, setting);
			row.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));
			row.addMouseListener(rowHandler);
			add(row);
			rows.add(row);
			if (anchorRow == this || model.periodData != null && setting.equals(model.periodData.getSetting())) {
				anchorRow = row;
			}
		}
		PeriodUtils.registerPanel(this);
	}

	@Override
	public JComponent getAnchorEntry() {
		return anchorRow;
	}

	@Override
	public void clearHighlight() {
		for (JLabel row : rows) {
			row.setOpaque(false);
			row.repaint();
		}
	}

	/** The rows no longer listen to the mouse. */
	void close() {
		for (JLabel row : rows) {
			row.removeMouseListener(rowHandler);
		}
	}
}
