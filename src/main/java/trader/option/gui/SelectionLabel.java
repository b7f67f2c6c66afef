/*
 * Filter button that shows the current selection as one value, ALL, Multiple or None. An empty
 * selection also starts a scheduler built around a background refresh task. The background can
 * turn red when a selection is required.
 */
package trader.option.gui;

import java.awt.Color;

import ji18n.Language;

import obtator.jutils.thread.Scheduler;

public class SelectionLabel extends ChainFilterButton
{
	private final Scheduler updateTimer;
	
	public SelectionLabel(ChainFilterListener creator, TableSelectionListener target)
	{
		super(creator, target);
		updateTimer = Scheduler.create(1000, new BackgroundRefreshTask(this));
	}	

	@Override
	public void setSeries(Object... series) 
	{
		// A null or empty series leaves the label visible.
		if (series == null || series.length == 0)
			setVisible(true);

		super.setSeries(series);
	}
	
	private void refreshBackground() 
	{
		final Object[] selected = getSelection();
		// A non-empty selection leaves the background unchanged.
		if (selected != null && selected.length != 0) return;
		// An empty selection is marked when a selection is required
		if (isRequired()) {
			setBackground(Color.red);
		}
	}
	
	@Override
	public void updateText(final boolean now) 
	{
		Object[] sel = getSelection();
		if (sel != null && sel.length != 0) {
			if (sel.length == 1) {
				setBackground(null);
				setText(sel[0].toString() + "     ");
				return;
			}
			if (isAllSelected()) {
				setBackground(null);
				setText(Language.get("ALL"));
				return;
			}
			setBackground(null);
			setText(Language.get("Multiple"));
			return;
		}
		setText(Language.get("None"));
		// With now true the label only shows None; otherwise the timer is started to recheck the
		// background.
		if (now) return;
		updateTimer.start();
	}
	
	/**
	 * Static entry point so other classes can run the private background refresh.
	 */
	static void refresh(SelectionLabel label)
	{
		label.refreshBackground();
	}
}
