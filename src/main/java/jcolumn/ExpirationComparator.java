/*
 * Orders contexts by expiration time ascending; a null context counts as Long.MAX_VALUE, so it
 * sorts after any earlier expiration.
 */
package jcolumn;

import java.util.Comparator;

import jclient.ClientContext;

final class ExpirationComparator implements Comparator<ClientContext> {
   public int compare(ClientContext first, ClientContext second) {
      return Long.valueOf(first==null?Long.MAX_VALUE:AutoExpireColumn.expirationTime(first)).compareTo(Long.valueOf(second==null?Long.MAX_VALUE:AutoExpireColumn.expirationTime(second)));
   }
}
