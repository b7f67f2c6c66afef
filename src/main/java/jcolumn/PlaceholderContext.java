package jcolumn;

import jclient.ClientContext;

/**
 * A row context that stands for a user who is not known.
 */
public class PlaceholderContext extends ClientContext {
}
