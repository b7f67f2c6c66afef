/*
 * Ties one option-exercise tab together. It owns the tab's content settings, exercise data model,
 * hotkey handler, frame, hotkey registration and table selection provider, and exposes them to the
 * tab framework. The constructor builds them in dependency order: the frame needs the plugin's
 * data, and the registration and selection provider need the frame's table. Table selection
 * changes flow through SelectionForwarder into the exercise data. destroy tears down the collected
 * components only once, however often it is called.
 */
package feature.optionexercise;

import feature.configure.plugins.generic.ConfigNodeNames;
import feature.optionexercise.data.OptionExerciseConfig;
import feature.optionexercise.data.OptionExerciseData;
import feature.optionexercise.ui.ExerciseHotkeyHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.TransferHandler;

import jclient.ApplicationMode;
import jclient.AppContext;

import jfix.AccountSymbolRules;

import pelbetec.HotkeyMgr;
import pelbetec.selection.DerivativeTableSelection;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionContext;

import belvalio.AbstractContent;

import veldaren.wintab.ModelEventSource;
import veldaren.wintab.WintabContext;
import veldaren.wintab.WindowTabContext;
import veldaren.wintab.WintabTabable;

import jutils.ErrorLog;

import trader.common.hotkey.HotkeyHandler;
import trader.common.hotkey.HotkeyRegistration;

import obtator.trader.common.DerivativeManagerHolder;

public class OptionExercisePlugin implements WindowTabContext, DerivativeManagerHolder {
	
	private final OptionExerciseContent content;
	private final OptionExerciseData exerciseData;
	private final HotkeyHandler hotkeyHandler;
	private final HotkeyRegistration hotkeyRegistration;
	private final OptionExerciseFrame frame;
	/**
	 * Components torn down by destroy, in the order added: exercise data, hotkey registration,
	 * selection provider.
	 */
	private final List<DerivativeManagerHolder> components = new ArrayList<>();
	private final DerivativeTableSelection selectionProvider;
	/**
	 * Guards destroy so the component teardown runs only once, even if destroy is called
	 * repeatedly or from several threads.
	 */
	private AtomicBoolean destroyed;

	@Override
	public ApplicationMode getApplicationMode() {
		return ApplicationMode.TRADING;
	}
	
	@Override
	public Context getHotkeyContext() {	
		return Context.EARLY_OPTION_EXERCISE;
	}
	
	@Override
	public String getContextName() {
		return ConfigNodeNames.OPTION_EXERCISE;
	}
	
	@Override
	public AbstractContent getOrMakeContent() {
		return content;
	}

	@Override
	public WintabTabable getContractPanel() {
		return frame;
	}
	
	@Override
	public ModelEventSource getEventSource() {
		return exerciseData;
	}
	
	@Override
	public void applySelection(SelectionContext selection) {
	}

	@Override
	public void activate() {
	}

	@Override
	public TransferHandler getContextTransferHandler() {
		return frame.getPanel().getTable().getTransferHandler();
	}
	
	@Override
	public DerivativeTableSelection getSelectionProvider() {
		return selectionProvider;
	}
	
	@Override
	public WintabContext getSearchParams() {
		return null;
	}

	@Override
	public HotkeyHandler getHotkeyHandler() {
		return hotkeyHandler;
	}

	public OptionExerciseData getExerciseData() {
		return exerciseData;
	}
	
	public OptionExerciseContent getContent() {
		return content;
	}

	private AppContext getClient() {
		return AppContext.getInstance();
	}
	
	@Override
	public OptionExerciseConfig getTraderConfig() {
		// Read from the active configuration on every call, so switching configuration takes
		// effect without rebuilding the plugin.
		return getClient().getConfigurationManager().getActiveConfiguration().getOptionExerciseConfig();		
	}
	
	@Override
	public HotkeyMgr getHotkeyMgr() {
		return getTraderConfig().getHotkeyManager();
	}
	
	@Override
	public HotkeyMgr getHotkeyManager() {
		return getHotkeyMgr();
	}

	public OptionExerciseWindowFactory getWindow() {
		return getClient().getWindowFactories().getOptionExerciseFactory();
	}
	
	public OptionExercisePlugin(OptionExerciseContent existingContent) {
		// Missing content is logged, but a fresh default content is used so that construction
		// still completes.
		if (existingContent == null) {
			content = new OptionExerciseContent();
			ErrorLog.err("Content is required");
		} else {
			content = existingContent;
		}

		destroyed = new AtomicBoolean(false);
		// Built before the frame, because the frame constructor registers a listener on it through
		// getExerciseData.
		exerciseData = new OptionExerciseData(this);
		components.add(exerciseData);
		
		hotkeyHandler = new ExerciseHotkeyHandler(this);
		// The frame's panel supplies the table that the hotkey registration and selection provider
		// below are bound to.
		frame = new OptionExerciseFrame(this);
		frame.setMainComponent(frame.getPanel());

		// Hotkeys are registered against the panel's table, using the hotkey manager of the active
		// option-exercise configuration.
		hotkeyRegistration = new HotkeyRegistration(getHotkeyMgr(), frame.getPanel().getTable());
		components.add(hotkeyRegistration);
		
		selectionProvider = new DerivativeTableSelection(hotkeyHandler, Context.EARLY_OPTION_EXERCISE, frame.getPanel().getTable());
		// Table selection changes are passed on to the exercise data through SelectionForwarder.
		selectionProvider.addListener(new SelectionForwarder(this));
		components.add(selectionProvider);
	}

	public boolean isValid(String exerciseDate) {
		// Example: an empty date gives false; a non-empty date is valid unless AccountSymbolRules
		// excludes it.
		return !AccountSymbolRules.isEmpty(exerciseDate) && !AccountSymbolRules.isExcluded(exerciseDate);
	}
	
	@Override
	public void destroy() {
		// Only the first call flips the flag from false to true; every later call returns at once.
		if (!destroyed.compareAndSet(false, true))
			return;
		
		for (DerivativeManagerHolder component : components) {
			component.destroy();
		}
		// Clearing drops the references, so a component cannot be destroyed a second time through
		// this list.
		components.clear();
	}
	
}
