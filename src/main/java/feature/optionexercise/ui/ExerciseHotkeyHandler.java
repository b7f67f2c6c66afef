package feature.optionexercise.ui;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import feature.optionexercise.OptionExerciseFrame;
import feature.optionexercise.OptionExercisePlugin;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import trader.common.hotkey.HotkeyHandler;
import trader.order.OrderSource;

/**
 * Hotkey handler of an option exercise window: hotkeys act on the window's table with the window's
 * hotkey settings.
 */
public class ExerciseHotkeyHandler extends HotkeyHandler {

	private final OptionExercisePlugin m_plugin;

	public ExerciseHotkeyHandler(OptionExercisePlugin plugin) {
		super(OrderSource.OTHER_WINDOW);
		m_plugin = plugin;
	}

	private OptionExercisePanel getPanel() {
		return ((OptionExerciseFrame) m_plugin.getContractPanel()).getPanel();
	}

	@Override
	public JFrame getFrame() {
		return (JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, getPanel());
	}

	@Override
	public HotkeyMgr getHotkeyMgr() {
		return m_plugin.getHotkeyMgr();
	}

	@Override
	public Columns getColumns() {
		return getPanel().getTable().columnLayout().getColumns();
	}

	@Override
	public Context getDefaultContext() {
		return Context.EARLY_OPTION_EXERCISE;
	}
}
