/*
 * Maps each IFavoritePanel.ActionType to a case number from 1 to 4 for Load, Save, Delete and
 * SaveAsNew; any other constant stays 0.
 */
package com.ib.chart.charting.gui.timeperiod;

/**
 * Maps each action type to its switch case index.
 */
class ActionTypeOrdinalMap {
	static final int[] ordinals = new int[IFavoritePanel.ActionType.values().length];

	static {
		// Each assignment is guarded on its own, so a constant missing at run time leaves its slot
		// at 0 instead of failing class initialization.
		try {
			ordinals[IFavoritePanel.ActionType.Load.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[IFavoritePanel.ActionType.Save.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[IFavoritePanel.ActionType.Delete.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[IFavoritePanel.ActionType.SaveAsNew.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
	}
}
