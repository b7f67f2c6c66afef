/*
 * Defines a fixed set of blade tab types, each an anonymous subclass that carries a numeric index
 * and a name and creates the view for its kind of tab. Lookups by index, name or numeric string
 * resolve to these shared constants. readResolve maps an instance read back from storage to the
 * constant with the same index, so identity comparisons keep working.
 */
package belvalio;

import feature.activitymonitor.ui.ActivityMonitorView;

import feature.rss.newswire.NewswireView;

import jfix.TwsEnum;

import veldaren.plaf.blade.BladeView;
import veldaren.plaf.blade.MainWindowView;

import jxmlable.INative;
import jxmlable.IReadResolvable;

import trader.qx.MonitorView;
import trader.tab.Tab;

/**
 * type of blade configuration.
 * 
 */
public abstract class BladeTabsType extends TwsEnum implements
		IReadResolvable, INative {
	public static final BladeTabsType UNKNOWN = new BladeTabsType(0,
			"unknown") {
		@Override
		public BladeView createView(Tab tab) {
			// UNKNOWN creates no view, so callers get null for tabs of this type.
			return null;
		}
	};

	public static final BladeTabsType MONITOR = new BladeTabsType(1,
			"monitor") {
		@Override
		public BladeView createView(Tab tab) {
			return new MonitorView(tab);
		}
	};

	public static final BladeTabsType ACTIVITY = new BladeTabsType(2,
			"activity") {
		@Override
		public BladeView createView(Tab tab) {
			return new ActivityMonitorView(tab);
		}
	};

	public static final BladeTabsType NEWS = new BladeTabsType(3,
			"news") {
		@Override
		public BladeView createView(Tab tab) {
			return new NewswireView(tab);
		}
	};

	public static final BladeTabsType MAINWIN = new BladeTabsType(4,
			"mainwin") {
		@Override
		public BladeView createView(Tab tab) {
			return new MainWindowView(tab);
		}
	};

	/**
	 * Holds every constant except UNKNOWN; UNKNOWN is passed to the lookups alongside this array
	 * instead of being part of it.
	 */
	public static final BladeTabsType[] ALL = new BladeTabsType[] { MONITOR,
			ACTIVITY, NEWS, MAINWIN };

	public static BladeTabsType fromIndex(int index) {
		return (BladeTabsType) findByIndex(ALL, UNKNOWN, index);
	}

	public static BladeTabsType fromName(String name) {
		return (BladeTabsType) findByName(ALL, UNKNOWN, name);
	}

	private BladeTabsType(int index, String name) {
		super(index, name);
	}

	@Override
	public Object readResolve() {
		return fromIndex(getIndex());
	}

	public static BladeTabsType findByKey(String key) {
		// The key is the decimal index written by getNativeValue, so NEWS round-trips as "3" back
		// to NEWS; a non-numeric key throws NumberFormatException.
		return fromIndex(Integer.parseInt(key));
	}

	@Override
	public String getNativeValue() {
		return "" + getIndex();
	}

	public abstract BladeView createView(Tab tab);
}
