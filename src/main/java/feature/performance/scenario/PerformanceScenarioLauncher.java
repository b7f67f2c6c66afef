/*
 * Opens scenario tabs. show creates fresh content with quantity 1 and wraps it in a ScenarioModel.
 * It opens a frame of windowSize through the application's tab frame manager, copies the owner's
 * selection onto the frame, and then binds the model's window to it. populateTab binds a model for
 * the given content into an existing frame as an extra tab.
 */
package feature.performance.scenario;

import feature.performance.scenario.model.PerformanceScenarioContent;
import feature.performance.scenario.model.ScenarioModel;

import java.awt.Dimension;

import jclient.AppContext;

import pelbetec.selection.SelectionSource;

import trader.tab.FrameMode;
import trader.tab.MultiTabFrame;
import trader.tab.TabFrameManager;
import trader.tab.TabInsertMode;

public class PerformanceScenarioLauncher {

	
	/**
	 * Public and mutable, and shared by every frame that show opens.
	 */
	public static Dimension windowSize = new Dimension(450,150);	
	
	static private TabFrameManager getHotkeyFrame() {
		return AppContext.getInstance().getTabFrameManager();
	}

	public static void show(SelectionSource owner) {
		PerformanceScenarioContent content = new PerformanceScenarioContent();
		content.setQuantity(1);
		ScenarioModel model = new ScenarioModel(content);
		MultiTabFrame tab = getHotkeyFrame().openFrame(model.getWindow(), windowSize, FrameMode.DEFAULT, owner);
		tab.setSelection(owner.getSelection());
		// The window is bound only after the frame exists, because setFrame lays the frame's
		// panels out.
		model.getWindow().setFrame(tab);
	}
	
	public static void populateTab(MultiTabFrame tab, PerformanceScenarioContent content){
		ScenarioModel model = new ScenarioModel(content);
		tab.addTab(model.getWindow(), TabInsertMode.DEFAULT);
		model.getWindow().setFrame(tab);
	}
}
