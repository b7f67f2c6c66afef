package trader.exercise;

import java.awt.Window;
import java.util.concurrent.atomic.AtomicBoolean;

import feature.selector.menu.MenuType;

import jalrotor.def.AccountSpec;

import jfix.FixOptionExercise;

import trader.exercise.data.ExerciseOrder;

/**
 * Sends option exercise instructions.
 */
public interface ExerciseManager {
	/**
	 * Sends the instruction for the orders of the account.
	 *
	 * @param desktop the window the instruction was given from
	 * @param quantity the number of contracts, or null for the whole position
	 * @param closePanel set when the exercise panel should close
	 * @param origin the menu the instruction came from
	 */
	void submit(Window desktop, AccountSpec account, String id, ExerciseOrder[] orders, FixOptionExercise exercise,
			Integer quantity, boolean autoLapse, AtomicBoolean closePanel, MenuType origin);
}
