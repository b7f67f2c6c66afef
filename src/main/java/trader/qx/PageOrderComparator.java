package trader.qx;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import jclient.PageModel;

/**
 * Orders pages as they appear in a list; pages not in the list come last.
 */
public class PageOrderComparator implements Comparator<PageModel> {
	private final List<PageModel> m_order;

	public PageOrderComparator(List<PageModel> order) {
		m_order = new ArrayList<>(order);
	}

	@Override
	public int compare(PageModel a, PageModel b) {
		return Integer.compare(position(a), position(b));
	}

	private int position(PageModel page) {
		int index = m_order.indexOf(page);
		return index < 0 ? Integer.MAX_VALUE : index;
	}
}
