/*
 * Writes an export page by page: an optional title line taken from the header list by position,
 * then the table exporter's page header and rows.
 */
package scanner.sidecar.vehicle;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jclient.PageModel;
import jtable.basic.PageTable;
import jtable.export.TableExporter;
import jutils.ErrorLog;

public class ContentExporter extends TableExporter {

	private final List<String> headers;

	public ContentExporter(List<String> headerValues) {
		this.headers = headerValues;
	}

	@Override
	protected void writeContent(PrintWriter out, Map<PageModel, PageTable> models, List<List<String>> rows) {
		List<PageModel> keyList = new ArrayList<>(models.keySet());
		int i = 0;
		for (PageModel model : keyList) {
			model.setExporting(true);
			try {
				// A null list, an index past its end or an empty title writes no title line.
				if (headers != null && i < headers.size()) {
					String head = "";
					if (!ErrorLog.isEmpty(head=headers.get(i))) {
						out.println(head + ",");
					}
				}
				writePageHeader(out, model);
				collectRows(model, rows);
				writeRows(rows, out);
				// The row list is shared across pages, so it is emptied before the next page
				// collects into it.
				rows.clear();
				i++;
			} catch (Exception e) {
				ErrorLog.logError("Sidecar scanner result page's content export failed", e);
			} finally {
				// The exporting flag is reset in finally, so it is cleared even when the page
				// throws.
				model.setExporting(false);
			}
		}
	}
}
