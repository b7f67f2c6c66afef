package com.ib.chart.charting.gui.timeperiod;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

import solleza.settings.BarSize;
import solleza.settings.TimePeriod;
import solleza.settings.TimePeriodData;
import solleza.settings.TimePeriodDataArray;
import solleza.settings.TimePeriodSetting;
import solleza.settings.TimePeriodStyle;

import trader.common.tag.TimeTagLabels;

/**
 * The fields of the More entry: a time period of one's own, as "3y", and one of the bar sizes that
 * the chart can show. Applied, the chart shows it, and it is kept with the periods that the user
 * entered; a period that the chart cannot show turns the field red.
 */
final class CustomPopupModel extends JPanel implements EntryContent {
	private final PeriodEntryContext context;
	private final TimePeriodDataArray periodSettings;
	private final JTextField periodField = new JTextField(5);
	private final JComboBox<BarSize> barSizes = new JComboBox<BarSize>();
	private final JButton apply = new JButton(TimeTagLabels.APPLY.text());
	private final ActionListener applyListener = e -> apply();

	/**
	 * @param periodSettings the periods that the user entered, which an applied period joins
	 */
	CustomPopupModel(PeriodEntryContext context, TimePeriodDataArray periodSettings) {
		super(new FlowLayout(FlowLayout.LEFT, 4, 2));
		this.context = context;
		this.periodSettings = periodSettings;
		setBackground(context.getColors().getBackgroundColor());
		setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, context.getColors().getShadowColor()));
		for (TimePeriodSetting setting : context.getChartModel().getSettings(TimePeriod.MAX)) {
			barSizes.addItem(setting.getBarSize());
		}
		periodField.addActionListener(applyListener);
		apply.addActionListener(applyListener);
		add(periodField);
		add(barSizes);
		add(apply);
		PeriodUtils.registerPanel(this);
	}

	private void apply() {
		TimePeriodSetting setting;
		try {
			setting = new TimePeriodSetting(TimePeriod.parse(periodField.getText()), (BarSize) barSizes.getSelectedItem());
		} catch (IllegalArgumentException e) {
			setting = null;
		}
		if (setting == null || setting.getBarSize() == null || !context.getChartModel().isSupported(setting)) {
			periodField.setBackground(Color.PINK);
			return;
		}
		periodField.setBackground(Color.WHITE);
		TimePeriodData period = new TimePeriodData(setting, TimePeriodStyle.DEFAULT, true);
		if (!periodSettings.contains(period)) {
			periodSettings.add(period);
		}
		context.applyPeriod(period, false);
	}

	@Override
	public JComponent getAnchorEntry() {
		return periodField;
	}

	@Override
	public void clearHighlight() {
	}

	/** The fields no longer apply. */
	void close() {
		periodField.removeActionListener(applyListener);
		apply.removeActionListener(applyListener);
	}
}
