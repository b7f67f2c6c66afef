/*
 * Action listener that marks the PlotContainer's target inactive and then revalidates and repaints
 * the main view's component, so that the layout and drawing reflect the change.
 */
package com.ib.nia.omed.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.ib.nia.omed.model.control.MainController;

class DisableAndRepaintListener implements ActionListener {
	
	final PlotContainer owner;
	
	DisableAndRepaintListener(final PlotContainer owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		PlotContainer.getTarget(owner).setActive(false);
		MainController.getInstance().getView()
				.getComponent().revalidate();
		MainController.getInstance().getView()
				.getComponent().repaint();
	}

}
