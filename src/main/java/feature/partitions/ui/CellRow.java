package feature.partitions.ui;

import jclient.PageModel;
import jclient.RowBase;

/**
 * The root row of a page under which the balance rows of one cell map are shown. The page finds
 * it by a view key made from the map's key.
 */
public class CellRow extends RowBase implements TopLevelRow {
	private static final String VIEW_KEY_PREFIX = "cells:";

	/** The key of the view row for the cell map of the key. */
	public static String keyFor(String key) {
		return VIEW_KEY_PREFIX + key;
	}

	/**
	 * @param page the page that shows the row
	 * @param name the key of the cell map, which the row shows
	 * @param viewKey the key that the page finds the row by
	 */
	public CellRow(PageModel page, String name, String viewKey) {
		super(page, viewKey, name);
	}
}
