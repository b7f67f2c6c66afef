/*
 * Shows the single result of a scan outcome in the table. A missing result list, or any count
 * other than exactly one, is logged with the filter and leaves the table as it was.
 */
package feature.spreadscanner;

import java.util.List;

import jalrotor.models.Callback;

import jutils.ErrorLog;

class SpreadScannerResultHandler implements Callback<SpreadScannerOutcome> {

	final ScanFilter filter;

	final ResultTable table;
	
	final SpreadScanner scanner;

	SpreadScannerResultHandler(SpreadScanner scanner,ScanFilter filter, ResultTable table) {
		this.scanner = scanner;
		this.filter = filter;
		this.table = table;
	}

	@Override
	public void execute(SpreadScannerOutcome rs) {
		
		List<SpreadScanResult> r = rs.getResults();
		
		if(r == null || r.size() != 1){
			
			ErrorLog.error(" something wrong :"+filter.toString());
			
			return;
		}

		final SpreadScanResult f = r.get(0);
		
		table.getModel().setResult(f);
		
		table.refresh();
		
	}

}
