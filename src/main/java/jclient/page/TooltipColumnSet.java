package jclient.page;

import jclient.Page.TooltipColumn;

/**
 * Makes the sets of columns whose tooltip a page shows.
 */
public final class TooltipColumnSet {

	private TooltipColumnSet() {
	}

	public static TooltipIds of(TooltipColumn first, TooltipColumn... rest) {
		return TooltipIds.of(first, rest);
	}
}
