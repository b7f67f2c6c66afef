package jcolumn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;

import jclient.Quote;

/**
 * The quotes of the active rows whose difference to the market the differential column shows.
 */
public final class DifferentialColumn {
	private static volatile List<Quote> s_quotes = Collections.emptyList();

	private DifferentialColumn() {
	}

	/**
	 * Loads the quotes whose differential is shown, then runs the follow-up on the event thread.
	 */
	public static void loadQuotes(List<Quote> quotes, Runnable then) {
		s_quotes = Collections.unmodifiableList(new ArrayList<>(quotes));
		if (then != null) {
			SwingUtilities.invokeLater(then);
		}
	}
}
