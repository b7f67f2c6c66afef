package jcolumn;

import norrivio.Attribute;

import jclient.ClientContext;

/**
 * Sets an attribute value for a row context.
 */
public interface AttributeSetter
{
  /**
   * Implementations write value into attribute a for the row given by ctx.
   */
  public void setAttribute(ClientContext ctx, Attribute a, String value);
}
