/*
 * Action listener that marks the PlotContainer's target active and then revalidates and repaints
 * the main view's component, so that the layout and drawing reflect the change.
 */
package com.ib.nia.omed.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.ib.nia.omed.model.control.MainController;

class EnableAndRepaintListener implements ActionListener {

	final PlotContainer owner;
	
	EnableAndRepaintListener(final PlotContainer owner) {
		this.owner = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		PlotContainer.getTarget(owner).setActive(true);
		MainController.getInstance().getView()
				.getComponent().revalidate();
		MainController.getInstance().getView()
				.getComponent().repaint();
	}

}
