package jcolumn;

import java.text.NumberFormat;

import jclient.ClientContext;
import jclient.PriceSnapshot;

/**
 * Shared helpers of the shortable column: the share-count format, the row values it sorts by and
 * the page its action opens.
 */
public final class ShortableColumn {
	private static final String LAUNCH_TARGET = "ShortableShares";

	private ShortableColumn() {
	}

	/** The format of shortable share counts: whole numbers with grouping. */
	public static NumberFormat formatter() {
		NumberFormat format = NumberFormat.getIntegerInstance();
		format.setGroupingUsed(true);
		return format;
	}

	/** The id that the shortable cell of this row carries in its links. */
	public static int getShortableStatus(ClientContext row) {
		return row.id();
	}

	/** The shortable level of the row's contract, 0 when there is no data. */
	public static double shortableValue(ClientContext row) {
		PriceSnapshot snapshot = row.getContract() != null ? row.getSnapshot() : null;
		return PriceSnapshot.isEmpty(snapshot) ? 0 : snapshot.shortableLevel();
	}

	/** The page that the column's action launches. */
	static String getLaunchTarget() {
		return LAUNCH_TARGET;
	}
}
