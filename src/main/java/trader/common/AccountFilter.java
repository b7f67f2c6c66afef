/*
 * Filters portfolio lines down to one account, matched by numeric index or, for an account without
 * an index, by object identity through a weak reference. setAccount and setAccountIndex both go
 * through applyAccount, which keeps only one mode active: a non-null account sets the reference
 * and resets the index to -1, while a null account clears the reference and stores the given
 * index.
 */
package trader.common;

import java.lang.ref.WeakReference;

import jalrotor.PortfolioLineFilter;
import jclient.MarketDataContract;
import portfolio.PortfolioLine;

/**
 * Enables filter out everything but a particular account.
 */
public class AccountFilter extends PortfolioLineFilter {
  private int accountIndex;
  private WeakReference<MarketDataContract> accountRef;
  
  @Override
  public boolean accepts(PortfolioLine portfolioLine) {
    // Indexed lines compare by index alone, so after an unindexed account is set (index -1) an
    // indexed line matches only if its own index is -1.
    if (!portfolioLine.hasUnindexedAccount()) {
      return (portfolioLine.getAccountIndex() == this.accountIndex);
    }

    // With no account reference set, every unindexed line is rejected.
    if (this.accountRef == null) {
      return false;
    }

    return (this.accountRef.get() == portfolioLine.getAccount());
  }
  
  /**
   * Sets to filter index.
   */
  public void setAccountIndex(
    int accountIndex)
  {
    applyAccount(accountIndex, null);
  }
  
  /**
   * Sets to filter account.
   */
  public void setAccount(
    MarketDataContract account)
  {
    int checkIndex;

    if (MarketDataContract.isNull(account)) {
      checkIndex = -1;
    }
    else if (account.isUnindexed()) {
      checkIndex = -1;
    }
    else {
      checkIndex = account.getIndex();
    }

    // The account goes to applyAccount only when it is non-null and unindexed; otherwise the index
    // path is used with checkIndex.
    applyAccount(checkIndex, MarketDataContract.isNull(account) ? null : (account.isUnindexed() ? account : null));
  }

  private void applyAccount(int accountIndex, MarketDataContract dayAccount) {
    if (MarketDataContract.isNull(dayAccount)) {
      this.accountRef = null;
      this.accountIndex = accountIndex;
    }
    else {
      this.accountRef = new WeakReference<MarketDataContract>(dayAccount);
      this.accountIndex = -1;
    }
  }
}
