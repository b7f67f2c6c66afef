package feature.optionexercise.data;

import java.awt.event.ActionEvent;

import feature.optionexercise.OptionExerciseWindowFactory;

import jclient.AppContext;

import pelbetec.HotkeyMgr;
import pelbetec.selection.SelectionContext;

import trader.action.ActionHandler;
import trader.common.tag.TimeTagLabels;
import trader.configuration.data.ConfigDefaults;
import trader.configuration.data.TraderConfig;

/**
 * The stored configuration of the option exercise windows: their hotkeys, and the action that opens
 * a window.
 */
public class OptionExerciseConfig extends TraderConfig {

	private static final ActionHandler OPEN_ACTION = new ActionHandler(TimeTagLabels.OPTION_EXERCISE.getText()) {
		private static final long serialVersionUID = 1L;

		@Override
		public void actionPerformed(ActionEvent event) {
			OptionExerciseWindowFactory factory = AppContext.getInstance().getWindowFactories().getOptionExerciseFactory();
			factory.open((SelectionContext) null);
		}
	};

	public OptionExerciseConfig() {
		super((ConfigDefaults) null);
	}

	/** The action that opens an option exercise window. */
	public static ActionHandler getAction() {
		return OPEN_ACTION;
	}

	public HotkeyMgr getHotkeyManager() {
		return getHotkeyMgr();
	}
}
