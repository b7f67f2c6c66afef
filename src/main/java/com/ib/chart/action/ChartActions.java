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

import trader.common.IconResource;

/**
 * The actions a chart window's toolbar can hold, each under its own key. A STEP_n constant is the
 * action that the toolbar upgrade of settings version n adds or checks; an ANCHOR is the item it is
 * placed after. ALL is the default toolbar, in its order.
 */
public class ChartActions {

	private static final Map<Integer, ChartAction> s_registry = new LinkedHashMap<Integer, ChartAction>();

	public static final ChartAction STEP_8_ANCHOR = register(1, "STEP_8_ANCHOR");
	public static final ChartAction STEP_8_ACTION = register(2, "STEP_8_ACTION");
	public static final ChartAction STEP_10_ANCHOR = register(3, "STEP_10_ANCHOR");
	public static final ChartAction STEP_10_ACTION = register(4, "STEP_10_ACTION");
	public static final ChartAction STEP_17_ACTION = register(5, "STEP_17_ACTION");
	public static final ChartAction STEP_12_ANCHOR = register(6, "STEP_12_ANCHOR");
	public static final ChartAction STEP_12_SECOND_ACTION = register(7, "STEP_12_SECOND_ACTION");
	public static final ChartAction STEP_12_FIRST_ACTION = register(8, "STEP_12_FIRST_ACTION");
	public static final ChartAction STEP_30_FIRST_ACTION = register(9, "STEP_30_FIRST_ACTION");
	public static final ChartAction STEP_30_SECOND_ACTION = register(10, "STEP_30_SECOND_ACTION");
	public static final ChartAction STEP_14_ACTION = register(11, "STEP_14_ACTION");
	public static final ChartAction STEP_16_ANCHOR = register(12, "STEP_16_ANCHOR");
	public static final ChartAction STEP_16_ACTION = register(13, "STEP_16_ACTION");
	public static final ChartAction STEP_18_ANCHOR = register(14, "STEP_18_ANCHOR");
	public static final ChartAction STEP_18_ACTION = register(15, "STEP_18_ACTION");
	public static final ChartAction STEP_25_ACTION = register(16, "STEP_25_ACTION");
	public static final ChartAction STEP_22_ANCHOR = register(17, "STEP_22_ANCHOR");
	public static final ChartAction STEP_22_ACTION = register(18, "STEP_22_ACTION");
	public static final ChartAction STEP_29_FIRST_ACTION = register(19, "STEP_29_FIRST_ACTION");
	public static final ChartAction STEP_29_SECOND_ACTION = register(20, "STEP_29_SECOND_ACTION");
	public static final ChartAction STEP_23_ACTION = register(21, "STEP_23_ACTION");
	public static final ChartAction STEP_24_ACTION = register(22, "STEP_24_ACTION");
	public static final ChartAction STEP_33_ACTION = register(23, "STEP_33_ACTION");
	public static final ChartAction STEP_31_ANCHOR = register(24, "STEP_31_ANCHOR");
	public static final ChartAction STEP_31_ACTION = register(25, "STEP_31_ACTION");
	public static final ChartAction STEP_38_ANCHOR = register(26, "STEP_38_ANCHOR");
	public static final ChartAction STEP_38_ACTION = register(27, "STEP_38_ACTION");

	/** Every action, in the order of the default toolbar. */
	public static final List<ChartAction> ALL = Collections.unmodifiableList(new ArrayList<ChartAction>(s_registry.values()));

	/** The actions that the upgrade of settings version 32 unchecks. */
	public static final Set<ChartAction> STEP_32_UNCHECKED = Collections.unmodifiableSet(new HashSet<ChartAction>(Arrays.asList(STEP_29_SECOND_ACTION, STEP_30_SECOND_ACTION)));

	/**
	 * The actions whose items start checked on a new toolbar: all but those that the upgrades
	 * leave unchecked.
	 */
	public static final Set<ChartAction> CHECKED_BY_DEFAULT = checkedByDefault();

	private static ChartAction register(int key, String constantName) {
		String name = constantName.charAt(0) + constantName.substring(1).toLowerCase().replace('_', ' ');
		ChartAction action = new ChartAction(key).setName(name).setCommand(constantName).setIcon(new BlankIcon()).setVisible(true);
		s_registry.put(key, action);
		return action;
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
