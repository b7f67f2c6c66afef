package jclient.page;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import jclient.Page.TooltipColumn;

/**
 * The columns whose tooltip a page shows at the moment.
 */
public final class TooltipIds {
	private final Set<TooltipColumn> m_columns;

	private TooltipIds(Set<TooltipColumn> columns) {
		m_columns = Collections.unmodifiableSet(columns);
	}

	public static TooltipIds of(TooltipColumn first, TooltipColumn... rest) {
		return new TooltipIds(EnumSet.of(first, rest));
	}

	public boolean contains(TooltipColumn column) {
		return m_columns.contains(column);
	}

	@Override
	public String toString() {
		return m_columns.toString();
	}
}
