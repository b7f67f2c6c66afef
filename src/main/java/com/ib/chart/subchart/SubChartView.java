/*
 * Base for the ways a sub chart list is presented. A view is bound to one list by activate, which
 * hands each content to addContent and then selects the list's selected content. It is unbound by
 * deactivate, which hands each content to removeContent. Calls to activate and deactivate must
 * alternate, and dispose deactivates, so a view must be active when it is disposed.
 */
package com.ib.chart.subchart;

import com.ib.chart.gui.ChartContentPanel;

import java.util.logging.Level;

import javax.swing.JComponent;

import jclient.record.Subscribable;

import jutils.ChartDebugLog;
import jutils.ChartLogWriter.DebugArea;
import jutils.ErrorLog;

abstract class SubChartView implements Subscribable {
	private final SubChartManager	owner;

	/**
	 * Null while the view is inactive; set only by activate and cleared by deactivate.
	 */
	private SubChartList			active;

	private final boolean			multiple;

	public abstract JComponent getComponent();

	public abstract void addContent(ChartContentPanel content);

	public abstract void selectContent(ChartContentPanel selected, ChartContentPanel next);

	public abstract void removeContent(ChartContentPanel content);

	public abstract String getViewName();

	public boolean isMultiple() {
		return multiple;
	}

	protected SubChartList getActive() {
		return active;
	}

	protected SubChartManager getOwner() {
		return owner;
	}

	/**
	 * The multiple flag is only stored here and reported by isMultiple.
	 */
	public SubChartView(SubChartManager owner, boolean multiple) {
		this.owner = owner;
		this.multiple = multiple;
	}

	public final void activate(SubChartList target) {
		// Checks that the view is not already bound to a list.
		ErrorLog.check(active == null);
		active = target;
		// The selection is read before any content is added, so the adds cannot change which
		// content is selected next.
		ChartContentPanel selected = target.getSelected();
		ChartDebugLog.log(DebugArea.CHARTS, Level.FINE, this, "activate", active);
		for (ChartContentPanel c : getActive()) {
			addContent(c);
		}
		// Null stands for the previous selection, since a freshly activated view has none.
		selectContent(null, selected);
	}

	public void deactivate() {
		// Checks that the view is bound before it is unbound.
		ErrorLog.check(active != null);
		ChartDebugLog.log(DebugArea.CHARTS, Level.FINE, this, "deactivate", active);
		for (ChartContentPanel c : getActive()) {
			removeContent(c);
		}
		active = null;
	}

	/**
	 * Prepare, refresh and updateLayout do nothing here and are left for subclasses to override.
	 */
	public void prepare() {
	}

	public void dispose() {
		deactivate();
	}

	public void refresh() {
	}

	public void updateLayout() {
	}

	@Override
	public String toString() {
		return getViewName() + " view: " + getOwner().toString();
	}
}
