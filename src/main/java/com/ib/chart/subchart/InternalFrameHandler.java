/*
 * Maps internal frame events to the content panel behind each frame. It keeps the model's
 * iconified flag and the data subscription in step with the frame state, then has the tiled view
 * update its layout. Close and activation are passed to the sub chart manager.
 */
package com.ib.chart.subchart;

import com.ib.chart.gui.ChartContentPanel;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

class InternalFrameHandler extends InternalFrameAdapter {
	final TiledSubChartView	owner;

	private InternalFrameHandler(TiledSubChartView owner) {
		this.owner = owner;
	}

	@Override
	public void internalFrameDeiconified(InternalFrameEvent e) {
		ChartContentPanel content = TiledSubChartView.getContent(owner, e.getInternalFrame());
		// The flag is cleared before the content is loaded or subscribed.
		content.getModel().setIconified(false);
		// content not loaded yet gets loaded, otherwise it is subscribed again
		if (!content.isLoaded())
			content.load();
		else
			content.subscribe();
		// Relayout runs last, after the frame and its content state have changed.
		owner.updateLayout();
	}

	@Override
	public void internalFrameIconified(InternalFrameEvent e) {
		ChartContentPanel c = TiledSubChartView.getContent(owner, e.getInternalFrame());
		c.getModel().setIconified(true);
		// An iconified frame receives no data until it is deiconified and subscribed again.
		c.desubscribe();
		owner.updateLayout();
	}

	@Override
	public void internalFrameClosed(InternalFrameEvent e) {
		ChartContentPanel content = TiledSubChartView.getContent(owner, e.getInternalFrame());
		owner.getOwner().closeContent(content);
	}

	@Override
	public void internalFrameActivated(InternalFrameEvent e) {
		ChartContentPanel content = TiledSubChartView.getContent(owner, e.getInternalFrame());
		owner.getOwner().selectContent(content);
	}

	/**
	 * The tag is ignored; since the one-argument constructor is private, other classes use this
	 * one.
	 */
	InternalFrameHandler(TiledSubChartView owner, LayoutControllerAccess tag) {
		this(owner);
	}
}
