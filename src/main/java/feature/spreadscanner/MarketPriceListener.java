/*
 * Turns a price update into a ScanMarket and installs it on the scanner. Symbol, underlying,
 * expiry and bounds come from the scanner's content, and the expiry is parsed as a yyyyMMdd date
 * in the Expiry.ESTZONE zone. Failures are only logged.
 */
package feature.spreadscanner;

import com.ib.jolt.ref.time.Expiry;

import java.text.SimpleDateFormat;

import jclient.PriceUpdateListener;
import jclient.record.QuoteRecord;

import jutils.DateFormats;
import jutils.ErrorLog;

class MarketPriceListener implements PriceUpdateListener {

	final SpreadScanner scanner;

	
	MarketPriceListener(SpreadScanner scanner) {
		this.scanner = scanner;

	}

	@Override
	public void onPriceUpdate(double price, QuoteRecord quote) {
		
		SpreadScannerContent model = SpreadScanner.getContentSource(scanner).getOrMakeContent();

        // An expiry string that does not fit this pattern makes parse throw, which lands in the
        // catch below.
        SimpleDateFormat format = DateFormats.instance().getFormat("yyyyMMdd",Expiry.ESTZONE);
        
        try {
			ScanMarket market = new ScanMarket(
					SpreadScanner.getScanContext(scanner), 
					model.getSymbol(), 
					model.getUnderlying(),price,
					format.parse(model.getExpiry()),
					model.getLowerBound(),
					model.getUpperBound());
			
			scanner.setMarket(market);
			
		} catch (Exception e) {
			
			// Any exception while building the market, a bad expiry included, leaves the scanner's
			// market as it was.
			ErrorLog.error(" invalid data:"+model);
		}
	}

	@Override
	public void onPriceFailed(boolean timeout) {
		
		ErrorLog.error(" can't get market price");

	}

}
