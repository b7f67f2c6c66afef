/*
 * Builds the option-exercise tab: an OptionExercisePanel as the main content plus an Actions menu
 * holding one exercise menu item. The constructor registers an event listener on the plugin's
 * exercise data, and destroy removes it again. Data subscription and configuration refresh start
 * only in onTabableReady, which runs once the tab is in its window. Account or mode events then
 * decide, from the current exercise date, whether the exercise item is enabled.
 */
package feature.optionexercise;

import feature.configure.plugins.generic.ConfigNodeNames;
import feature.font.FontSettingsAction;
import feature.font.FontType;
import feature.optionexercise.data.ExerciseDataEvent;
import feature.optionexercise.data.OptionExerciseConfig;
import feature.optionexercise.ui.OptionExercisePanel;

import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import veldaren.MenuGroup;
import veldaren.ToolMenuBar;
import veldaren.wintab.AbstractWintabTab;
import veldaren.wintab.ComponentLayout;
import veldaren.wintab.WintabCallback;

import trader.action.ActionHandler;
import trader.common.ActionKey;
import trader.common.ActionKeys;
import trader.common.tag.TimeTagLabels;
import trader.configuration.data.TraderConfig;
import trader.exercise.ExerciseActions;

public class OptionExerciseFrame extends AbstractWintabTab {

	private final OptionExercisePanel panel;
	private final ExerciseActions exerciseModel = new ExerciseActions();
	private final ToolMenuBar menuBar = new ToolMenuBar();
	/**
	 * Created from the exercise action; after account or mode events, its enabled state follows
	 * canOpen.
	 */
	private final JMenuItem menuItem = exerciseModel.getExerciseAction().createMenuItem();
	/**
	 * Kept in a field so destroy can remove the same listener instance the constructor added.
	 */
	private final WintabCallback eventListener = new ExerciseEventListener(this);
	
	@Override
	public FontType getFontType() {		
		return FontType.OPTION_EXERCISE;
	}

	@Override
	public TraderConfig getConfig() {
		return getContext().getTraderConfig();
	}
	
	@Override
	public ActionKey getActionKey() {
		return ActionKeys.OPTION_EXERCISE;
	}
	
	public ActionHandler getAction() {
		return OptionExerciseConfig.getAction();
	}
	
	public OptionExercisePanel getPanel() {
		return panel;
	}

	public OptionExercisePlugin getPlugin() {
		// The constructor hands its OptionExercisePlugin to the superclass as context, and this
		// cast relies on that.
		return (OptionExercisePlugin)getContext();
	}
	
	@Override
	public ComponentLayout getComponentLayout() {		
		return ComponentLayout.NO_OP;
	}

	@Override
	public String getTitleText() {
		return TimeTagLabels.OPTION_EXERCISE.getText();
	}
	
	@Override
	public JMenuBar getTabMenuBar() {
		return menuBar;
	}
	
	/** The header of the tab in its window: the Actions menu bar. */
	public JMenuBar getHeader() {
		return menuBar;
	}

	@Override
	public FontSettingsAction getFontSettingsAction() {
		return new FontSettingsAction(ConfigNodeNames.OPTION_EXERCISE,
				TimeTagLabels.FONTS.getText(),
				TimeTagLabels.OPTION_EXERCISE.getText());
	}
	
	public OptionExerciseFrame(OptionExercisePlugin plugin) {
		super(plugin);
		panel = new OptionExercisePanel(plugin, this);
		// getPlugin works here because the plugin was already passed to super.
		getPlugin().getExerciseData().addListener(eventListener);
		addMenu();
	}
	
	@Override
	public void onTabableReady() {
		// Runs the configuration-change handling once up front; later changes arrive through the
		// RefreshListener added below.
		onActiveConfigurationDataChanged();
		getPlugin().getExerciseData().subscribe();
		getConfigNotifier().addListener(new RefreshListener(this));
	}
		
	/**
	 * Example: the item is enabled when the current state's exercise date is non-empty and not
	 * excluded by AccountSymbolRules.
	 */
	private boolean canOpen() {
		String exerciseDate = getPlugin().getExerciseData().getCurrentState().getExerciseDate();
		return getPlugin().isValid(exerciseDate);
	}
	
	private void updateMenuItem() {
		menuItem.setEnabled(canOpen());	
	}
	
	private void addMenu() {
		menuBar.add(createToolMenu());
	}	
	
	private MenuGroup createToolMenu() {
		MenuGroup toolMenu = TimeTagLabels.ACTIONS_MENU.createMenu();
		toolMenu.add(menuItem);
		toolMenu.complete();
		return toolMenu;
	}
	
	@Override
	public void destroy() {
		super.destroy();
		// Removes the listener added in the constructor, so the plugin's exercise data stops
		// calling this frame.
		getPlugin().getExerciseData().removeListener(eventListener);
		menuBar.destroy();
	}
	
	/** The menu item depends on the selected account and trading mode. */
	private void handleEvent(ExerciseDataEvent event) {
		// Only ACCOUNT and MODE events change the menu item; all other event types are ignored.
		switch (event.getType()) {
		case ACCOUNT:
		case MODE:
			updateMenuItem();
			break;
		default:
			break;
		}
	}

	/**
	 * These static bridges let package helpers such as ExerciseEventListener and RefreshListener
	 * reach handleEvent and refresh.
	 */
	static void handleEvent(OptionExerciseFrame frame, ExerciseDataEvent event) {
		frame.handleEvent(event);
	}

	static void refresh(OptionExerciseFrame frame) {
		frame.refresh();
	}
	
}
