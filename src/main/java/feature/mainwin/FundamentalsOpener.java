package feature.mainwin;

import feature.company.fundamentals.types.FundamentalsType;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.PageModel;
import jclient.page.PageType;

/**
 * Opens the fundamentals of a contract: the research page that shows the kind of report becomes
 * the current page, with the contract's row selected when the page holds one.
 */
public class FundamentalsOpener {

	/**
	 * Shows the research page of the report type for the contract. The page shows all reports of
	 * its kind, so the section (null for the whole report) and the source of the selection only
	 * name where the request came from.
	 */
	public void open(MarketDataContract contract, FundamentalsType type, String section, Object source) {
		PageType kind = pageTypeOf(type);
		AppContext app = AppContext.getInstance();
		for (PageModel page : app.getPages().getPageModels()) {
			if (page.pageType() != kind) {
				continue;
			}
			app.getPages().setCurrentPage(page);
			for (int i = 0; i < page.getRowCount(); i++) {
				ClientContext row = page.getRow(i);
				if (row != null && contract != null && contract.equals(row.getContract())) {
					page.selectRow(i);
					break;
				}
			}
			if (page.getFocusComponent() != null) {
				page.getFocusComponent().requestFocusInWindow();
			}
			return;
		}
	}

	/** The research page that shows reports of the type; the summary page for the others. */
	static PageType pageTypeOf(FundamentalsType type) {
		if (type == FundamentalsType.ESTIMATES || type == FundamentalsType.ESTIMATES_ALT) {
			return PageType.RESEARCH_ESTIMATES;
		}
		if (type == FundamentalsType.OWNERSHIP) {
			return PageType.RESEARCH_OWNERSHIP;
		}
		if (type == FundamentalsType.CALENDAR) {
			return PageType.RESEARCH_CALENDAR;
		}
		if (type == FundamentalsType.FIN_STATEMENTS || type == FundamentalsType.FIN_SUMMARY) {
			return PageType.RESEARCH_FILINGS;
		}
		if (type == FundamentalsType.RATIOS || type == FundamentalsType.RESEARCH) {
			return PageType.RESEARCH_ANALYSTS;
		}
		return PageType.RESEARCH_SUMMARY;
	}
}
