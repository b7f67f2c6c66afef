package jcolumn;

import java.util.Comparator;

import jclient.ClientContext;

final class ExpirationComparator implements Comparator<ClientContext> {
   public int compare(ClientContext arg0, ClientContext arg1) {
      // Null contexts count as Long.MAX_VALUE, so they sort last, tying with any context whose
      // time is also Long.MAX_VALUE.
      return Long.valueOf(arg0==null?Long.MAX_VALUE:AutoExpireColumn.expirationTime(arg0)).compareTo(Long.valueOf(arg1==null?Long.MAX_VALUE:AutoExpireColumn.expirationTime(arg1)));
   }
}
