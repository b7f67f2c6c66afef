package ia.altatec.view;

import com.ib.jolt.math.Doubles;
import com.ib.jolt.util.Runnables;
import com.ib.jolt.util.Sets;

import ia.altatec.StrikeSetting;
import ia.altatec.StrikeType;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import jclient.ColorUtil;
import jclient.MainWindow;

import jutils.ErrorLog;
import jutils.OkDialog;

import trader.common.tag.TimeTagLabels;

public enum StrikeSelectors {
	/**
	 * An enum with no constants cannot be instantiated, so this type only holds static helpers.
	 */
	;

	/**
	 * Shows a dialog allowing the user to select a custom set of strikes.
	 * @param setting
	 *            initial strike setting
	 * @param allowSelection
	 *            whether selection changes are applied immediately instead of on OK
	 * @param centerStrike
	 *            strike to scroll the list to
	 * @param action
	 *            what to run when done
	 */
	public static void openCustomStrikesDialog(StrikeSetting setting, boolean allowSelection, double centerStrike, Runnable action) {
		// get a complete fresh list of all the available strikes
		NavigableSet<Double> allAvailable = new TreeSet<>(setting.getAllStrikes());
		// get the currently selected strikes
		Set<Double> selectedStrikes = new TreeSet<>(setting.getSelectedStrikes());
		// index of the strike to scroll to
		int center = getCenterIndex(allAvailable, centerStrike);
		// create table to hold strikes
		ResizableTable strikeTable = new ResizableTable(allAvailable.toArray(), false);
		// in custom mode with every available strike selected, start with all selected
		boolean selectAll = setting.getType() == StrikeType.CUSTOM && selectedStrikes.equals(allAvailable);
		// tweak table, showing at most 25 rows
		int numVis = Math.min(25, allAvailable.size());
		// Capped at 25 rows. This is 0 when no strikes are available.
		strikeTable.setVisibleRowCount(numVis);
		strikeTable.setSelectedValues(selectedStrikes.toArray());
		strikeTable.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 5));
		strikeTable.setAlignmentX(Component.LEFT_ALIGNMENT);

		JPanel centerPanel = strikeTable.createPanel(true);
		// This runs only when a custom selection covers every strike. Otherwise the explicit
		// selection set above stands.
		if (selectAll) 
			strikeTable.setAllSelected(true);
		// Scrolls so the center strike sits near the middle of the view: center 40 with 25 visible
		// rows targets index 28. The max clamps to 0 near the top and when center is -1.
		strikeTable.ensureIndexIsVisible(Math.max(center - numVis / 2, 0));

		CustomStrikesAction onStrikeListChanged = new CustomStrikesAction(setting, strikeTable, action);
		// if user can click on strike set immediate update
		if (allowSelection)
			strikeTable.addListSelectionListener(new CustomStrikesListener(onStrikeListChanged));
		// create dialog
		OkDialog dialog = createDialog(centerPanel, allowSelection ? Runnables.doNothing() : onStrikeListChanged);
		// open it
		dialog.setVisible(true);
	}

	/**
	 * Creates the modal strike selection dialog around the given panel.
	 * @param center
	 *            center panel
	 * @param onOk
	 *            what to run when OK is selected
	 * @return the created dialog
	 */
	private static OkDialog createDialog(JPanel center, final Runnable onOk) {
		// add margin
		center.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		// create dialog
		OkDialog dialog = new RunnableOkDialog(MainWindow.getFrame(), true, onOk);
		// add panel to content pane
		dialog.setContentPanel(center);
		ColorUtil.applyColor(dialog, Color.BLACK);
		dialog.pack();
		dialog.setResizable(false);
		dialog.setTitle(TimeTagLabels.CUSTOM_STRIKES.getText());
		dialog.centerOnScreen();
		return dialog;
	}

	/**
	 * Converts from an array of Object[] to Set[Double].
	 * @param strikes
	 *            strike array
	 * @return its conversion to a double Set
	 */
	private static Set<Double> toDoubleSet(Object[] strikes) {
		// Sized to the array length. Duplicate strikes collapse into one entry.
		Set<Double> set = Sets.newHashSet(strikes.length);
		for (Object o : strikes) {
			// Entries that do not convert to a Double are skipped rather than failing.
			Double d = Doubles.asDouble(o);
			if (d != null)
				set.add(d);
		}
		return set;
	}

	/**
	 * Returns the index of the item closest to the specified strike, or the center of the collection if no
	 * valid strike is provided.
	 * @param coll
	 *            strike collection
	 * @param strike
	 *            strike
	 * @return index of item
	 */
	private static int getCenterIndex(NavigableSet<Double> coll, double strike) {
		// An invalid strike falls back to the middle index, so 11 strikes give 5. A valid strike
		// on an empty set gives -1.
		return ErrorLog.isValid(strike) ? indexOf(coll, findClosestItem(coll, strike)) : coll.size() / 2;
	}

	/**
	 * Returns the item in the given sorted set that is closest to the given value, or null if the sorted set
	 * is empty.
	 * @param sortedColl
	 *            sorted set
	 * @param value
	 *            target value
	 * @return closest item
	 */
	private static Double findClosestItem(NavigableSet<Double> sortedColl, Double value) {
		Double floor = sortedColl.floor(value), ceiling = sortedColl.ceiling(value);
		// On a tie the ceiling wins: with 100 and 105 around 102.5 the result is 105. An exact
		// match is returned as itself, because floor and ceiling are then equal.
		return floor == null ? ceiling : ceiling == null || Math.abs(floor - value) < Math.abs(ceiling - value) ? floor : ceiling;
	}

	/**
	 * Returns the index of the specified item in the specified collection, or -1 if the item is null or not in
	 * the collection.
	 * @param coll
	 *            collection
	 * @param item
	 *            item
	 * @return index of item
	 */
	private static int indexOf(Collection<Double> coll, Double item) {
		// The copy gives the set's iteration order, which is ascending for a TreeSet. Each call
		// costs one full copy.
		return item != null ? new ArrayList<>(coll).indexOf(item) : -1;
	}

	/** Gives the strike selection helpers of this package access to {@link #toDoubleSet(Object[])}. */
	static Set<Double> convertStrikes(Object[] strikes) {
		// Delegates so the conversion stays private to this class.
		return toDoubleSet(strikes);
	}

}
