package com.ib.chart.charting.gui.timeperiod;

import com.ib.chart.charting.ChartModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JPanel;

import org.jfree.ui.tabbedui.VerticalLayout;

import solleza.settings.TimePeriodData;
import solleza.settings.TimePeriodDataArray;

/**
 * What the entries of the time period section share: the popup they are in, the periods that the
 * user entered, and which entry is selected. A hovered entry is selected and opens its list; the
 * entry it replaces closes its list.
 */
class PeriodEntryContext extends JPanel implements PeriodPopupContent {
	final ChartWindow chartWindow;
	/** The periods that the user entered, kept with the chart window's configuration. */
	final TimePeriodDataArray periodSettings;
	private final List<PeriodEntryPanel> entries = new ArrayList<PeriodEntryPanel>();
	private final AtomicReference<PeriodEntryPanel> selectedEntry = new AtomicReference<PeriodEntryPanel>(null);
	private final ButtonColorScheme colors = new ButtonColorScheme();

	PeriodEntryContext(ChartWindow chartWindow) {
		super(new VerticalLayout());
		this.chartWindow = chartWindow;
		this.periodSettings = getChartModel().getWindowConfig().getCustomPeriods();
		setBackground(colors.getBackgroundColor());
		setOpaque(true);
	}

	ChartModel getChartModel() {
		return chartWindow.getChartView().getChartModel();
	}

	void addEntry(PeriodEntryPanel entry) {
		add(entry);
		entries.add(entry);
	}

	List<PeriodEntryPanel> getEntries() {
		return entries;
	}

	@Override
	public ButtonColorScheme getColors() {
		return colors;
	}

	@Override
	public void onEntrySelected(PeriodEntryBase entry) {
		PeriodEntryPanel selected = (PeriodEntryPanel) entry;
		if (selectedEntry.getAndSet(selected) == selected) {
			return;
		}
		for (PeriodEntryPanel other : entries) {
			if (other != selected) {
				other.hidePopup();
			}
		}
		chartWindow.setActiveSelector(this);
	}

	@Override
	public void onEntryDeselected(PeriodEntryBase entry) {
	}

	@Override
	public PeriodEntryBase getSelectedEntry() {
		return selectedEntry.get();
	}

	@Override
	public boolean isInteractive() {
		return true;
	}

	/** The hovered entry opens its list. */
	@Override
	public void onEntryChanged(PeriodEntryBase entry) {
		((PeriodEntryPanel) entry).openPopup();
	}

	@Override
	public void onContentChanged() {
	}

	@Override
	public void setPopupVisible(boolean visible) {
		PeriodEntryPanel selected = selectedEntry.get();
		if (selected == null) {
			return;
		}
		if (visible) {
			selected.openPopup();
		} else {
			selected.hidePopup();
		}
	}

	@Override
	public void close() {
		PeriodEntryPanel selected = selectedEntry.getAndSet(null);
		if (selected != null) {
			selected.hidePopup();
		}
	}

	/**
	 * Shows the period in the chart and closes the popup; a remembered period is kept with the
	 * periods that the user entered.
	 */
	void applyPeriod(TimePeriodData period, boolean remember) {
		if (remember && !periodSettings.contains(period)) {
			periodSettings.add(period);
		}
		getChartModel().setTimePeriodSetting(period.getSetting());
		chartWindow.getChartView().refresh();
		chartWindow.setVisible(false);
	}

	/** Forgets a period that the user entered and takes its entry off the section. */
	void removeEntry(PeriodEntryModel model, PeriodEntryPanel entry) {
		periodSettings.remove(model.periodData);
		selectedEntry.compareAndSet(entry, null);
		entries.remove(entry);
		remove(entry);
		entry.release();
		chartWindow.pack();
	}
}
