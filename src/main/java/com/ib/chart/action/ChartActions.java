package com.ib.chart.action;

import java.awt.Component;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cybezo.settings.ChartAction;
import cybezo.settings.ChartToolbarItem;

import solleza.settings.TimePeriodData;

import trader.common.IconResource;

/**
 * The actions a chart window's toolbar can hold, each under its own key. A STEP_n constant is the
 * action that the toolbar upgrade of settings version n adds or checks; an ANCHOR is the item it is
 * placed after. The chart tools (zoom, bar style, trades, time period) carry the commands that a
 * chart window runs. ALL is the default toolbar, in its order.
 */
public class ChartActions {

	private static final Map<Integer, ChartAction> s_registry = new LinkedHashMap<Integer, ChartAction>();

	public static final ChartAction STEP_8_ANCHOR = registerStep(1, "STEP_8_ANCHOR");
	public static final ChartAction STEP_8_ACTION = registerStep(2, "STEP_8_ACTION");
	public static final ChartAction STEP_10_ANCHOR = registerStep(3, "STEP_10_ANCHOR");
	public static final ChartAction STEP_10_ACTION = registerStep(4, "STEP_10_ACTION");
	public static final ChartAction STEP_17_ACTION = registerStep(5, "STEP_17_ACTION");
	public static final ChartAction STEP_12_ANCHOR = registerStep(6, "STEP_12_ANCHOR");
	public static final ChartAction STEP_12_SECOND_ACTION = registerStep(7, "STEP_12_SECOND_ACTION");
	public static final ChartAction STEP_12_FIRST_ACTION = registerStep(8, "STEP_12_FIRST_ACTION");
	public static final ChartAction STEP_30_FIRST_ACTION = registerStep(9, "STEP_30_FIRST_ACTION");
	public static final ChartAction STEP_30_SECOND_ACTION = registerStep(10, "STEP_30_SECOND_ACTION");
	public static final ChartAction STEP_14_ACTION = registerStep(11, "STEP_14_ACTION");
	public static final ChartAction STEP_16_ANCHOR = registerStep(12, "STEP_16_ANCHOR");
	public static final ChartAction STEP_16_ACTION = registerStep(13, "STEP_16_ACTION");
	public static final ChartAction STEP_18_ANCHOR = registerStep(14, "STEP_18_ANCHOR");
	public static final ChartAction STEP_18_ACTION = registerStep(15, "STEP_18_ACTION");
	public static final ChartAction STEP_25_ACTION = registerStep(16, "STEP_25_ACTION");
	public static final ChartAction STEP_22_ANCHOR = registerStep(17, "STEP_22_ANCHOR");
	public static final ChartAction STEP_22_ACTION = registerStep(18, "STEP_22_ACTION");
	public static final ChartAction STEP_29_FIRST_ACTION = registerStep(19, "STEP_29_FIRST_ACTION");
	public static final ChartAction STEP_29_SECOND_ACTION = registerStep(20, "STEP_29_SECOND_ACTION");
	public static final ChartAction STEP_23_ACTION = registerStep(21, "STEP_23_ACTION");
	public static final ChartAction STEP_24_ACTION = registerStep(22, "STEP_24_ACTION");
	public static final ChartAction STEP_33_ACTION = registerStep(23, "STEP_33_ACTION");
	public static final ChartAction STEP_31_ANCHOR = registerStep(24, "STEP_31_ANCHOR");
	public static final ChartAction STEP_31_ACTION = registerStep(25, "STEP_31_ACTION");
	public static final ChartAction STEP_38_ANCHOR = registerStep(26, "STEP_38_ANCHOR");
	public static final ChartAction STEP_38_ACTION = registerStep(27, "STEP_38_ACTION");

	/** Commands of the chart tools; a chart window runs them on its selected chart. */
	public static final String ZOOM_IN_COMMAND = "ZOOM_IN";
	public static final String ZOOM_OUT_COMMAND = "ZOOM_OUT";
	public static final String ZOOM_RESET_COMMAND = "ZOOM_RESET";
	public static final String CANDLES_COMMAND = "STYLE_CANDLES";
	public static final String BARS_COMMAND = "STYLE_BARS";
	public static final String LINE_COMMAND = "STYLE_LINE";
	/** Shows the session's trades on the chart, or hides them again. */
	public static final String TRADES_COMMAND = "SHOW_TRADES";
	/** A period command is this prefix followed by the text of the time period, e.g. "PERIOD 1y". */
	public static final String PERIOD_COMMAND_PREFIX = "PERIOD ";

	public static final ChartAction ZOOM_IN = register(28, "Zoom in", ZOOM_IN_COMMAND);
	public static final ChartAction ZOOM_OUT = register(29, "Zoom out", ZOOM_OUT_COMMAND);
	public static final ChartAction ZOOM_RESET = register(30, "Reset zoom", ZOOM_RESET_COMMAND);
	public static final ChartAction CANDLES = register(31, "Candlesticks", CANDLES_COMMAND);
	public static final ChartAction BARS = register(32, "Bars", BARS_COMMAND);
	public static final ChartAction LINE = register(33, "Line", LINE_COMMAND);
	public static final ChartAction TRADES = register(34, "Trades", TRADES_COMMAND);

	static {
		registerPeriods(35);
	}

	/** Every action, in the order of the default toolbar. */
	public static final List<ChartAction> ALL = Collections.unmodifiableList(new ArrayList<ChartAction>(s_registry.values()));

	/** The actions that the upgrade of settings version 32 unchecks. */
	public static final Set<ChartAction> STEP_32_UNCHECKED = Collections.unmodifiableSet(new HashSet<ChartAction>(Arrays.asList(STEP_29_SECOND_ACTION, STEP_30_SECOND_ACTION)));

	/**
	 * The actions whose items start checked on a new toolbar: all but those that the upgrades
	 * leave unchecked.
	 */
	public static final Set<ChartAction> CHECKED_BY_DEFAULT = checkedByDefault();

	/**
	 * An action of a toolbar upgrade step. Its tool is not known to this version, so it has no
	 * icon and is never usable: the upgrades may add its item, but the item shows nothing.
	 */
	private static ChartAction registerStep(int key, String constantName) {
		String name = constantName.charAt(0) + constantName.substring(1).toLowerCase().replace('_', ' ');
		ChartAction action = new ChartAction(key).setName(name).setCommand(constantName).setVisible(true);
		s_registry.put(key, action);
		return action;
	}

	private static ChartAction register(int key, String name, String command) {
		ChartAction action = new ChartAction(key).setName(name).setCommand(command).setIcon(new BlankIcon()).setVisible(true);
		s_registry.put(key, action);
		return action;
	}

	/** One action for each period that the period selector offers, in its order. */
	private static void registerPeriods(int firstKey) {
		int key = firstKey;
		for (TimePeriodData period : TimePeriodData.ALL) {
			String text = period.getTimePeriod().toString();
			register(key++, text, PERIOD_COMMAND_PREFIX + text);
		}
	}

	/** The period of a period command, or null when the command is no period command. */
	public static TimePeriodData periodOf(String command) {
		if (command == null || !command.startsWith(PERIOD_COMMAND_PREFIX))
			return null;
		String text = command.substring(PERIOD_COMMAND_PREFIX.length());
		for (TimePeriodData period : TimePeriodData.ALL) {
			if (period.getTimePeriod().toString().equals(text))
				return period;
		}
		return null;
	}

	private static Set<ChartAction> checkedByDefault() {
		Set<ChartAction> checked = new HashSet<ChartAction>(s_registry.values());
		checked.removeAll(STEP_32_UNCHECKED);
		checked.remove(STEP_33_ACTION);
		checked.remove(STEP_38_ACTION);
		return Collections.unmodifiableSet(checked);
	}

	/** True when the action is one of the registered actions, not one read from older settings. */
	public static boolean isKnown(ChartAction action) {
		return action != null && s_registry.get(action.getKey()) == action;
	}

	/** The registered action with the key; null for a key that no action has any more. */
	public ChartAction getAction(int key) {
		return s_registry.get(key);
	}

	public Class<? extends ChartToolbarItem> getToolbarItemClass() {
		return ChartToolbarItem.class;
	}

	/** A new, unchecked item for the first action; the user picks its action afterwards. */
	public ChartToolbarItem newToolbarItem() {
		return new ChartToolbarItem(ALL.get(0));
	}

	/** The blank placeholder icon of the toolbar actions. */
	private static final class BlankIcon implements IconResource {
		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
		}

		@Override
		public int getIconWidth() {
			return 16;
		}

		@Override
		public int getIconHeight() {
			return 16;
		}
	}
}
