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
   public int compare(ClientContext first, ClientContext second) {
      // The first context is checked first: a missing contract or symbol there returns 1, or 0 when second lacks one too.
      if (MarketDataContract.isEmpty(first.contract()) || 
          ErrorLog.isEmpty(first.contract().symbol())) {
         return MarketDataContract.isEmpty(second.contract()) || 
                ErrorLog.isEmpty(second.contract().symbol()) ? 0 : 1;
      } else if (MarketDataContract.isEmpty(second.contract()) || 
             ErrorLog.isEmpty(second.contract().symbol())) {
         return -1;
      } else {
         // Symbols are ordered by TextUtil.sortKey, not by raw string order.
         return TextUtil.sortKey(first.contract().symbol()).compareTo(TextUtil.sortKey(second.contract().symbol()));
      }        
   }
}
