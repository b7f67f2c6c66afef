/*
 * Extracts a single untyped value from a row context.
 */
package jcolumn;

import jclient.ClientContext;

public interface ValueExtractor {
  public Object getValue(ClientContext ctx);
}
