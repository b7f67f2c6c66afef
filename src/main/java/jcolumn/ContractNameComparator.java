package jcolumn;

import java.util.Comparator;

import jclient.ClientContext;
import jclient.MarketDataContract;
import jutils.ErrorLog;
import jutils.TextUtil;

/**
 * Compares two instances of ClientContext by their contract symbol.
 * Rows without a contract or symbol are placed at the bottom.
 */
final class ContractNameComparator implements Comparator<ClientContext> {
   public int compare(ClientContext arg0, ClientContext arg1) {
      // arg0 is checked first: a missing contract or symbol on arg0 returns 1, or 0 when arg1 lacks one too.
      if (MarketDataContract.isEmpty(arg0.contract()) || 
          ErrorLog.isEmpty(arg0.contract().symbol())) {
         return MarketDataContract.isEmpty(arg1.contract()) || 
                ErrorLog.isEmpty(arg1.contract().symbol()) ? 0 : 1;
      } else if (MarketDataContract.isEmpty(arg1.contract()) || 
             ErrorLog.isEmpty(arg1.contract().symbol())) {
         return -1;
      } else {
         // Symbols are ordered by TextUtil.sortKey, not by raw string order.
         return TextUtil.sortKey(arg0.contract().symbol()).compareTo(TextUtil.sortKey(arg1.contract().symbol()));
      }        
   }
}
