/*
 * Pairs a RowData with a boolean flag. The constructor is private, so instances can only be
 * created from within this class. getAccountKey reads the row's quote.
 */
package feature.activitymonitor.ui;

import jclient.Quote;
import jclient.RowData;

/** Holder for a RowData together with a boolean flag.
 */
public class AccountEntry {
    
    private final RowData account;
    private final boolean flag;
    
    public RowData getAccount() {
		return account;
	}
    
	public boolean isFlagged() {
		return flag;
	}
	
	public Quote getAccountKey() {
		return this.account.getQuote();
	}
    
    private AccountEntry(RowData account, boolean flag) {
        this.account = account;
        this.flag = flag;
    }
    
}
