package jcolumn;

import jclient.ClientContext;

/**
 * A column that applies only to some rows.
 */
public interface Flags {

	boolean isApplicable(ClientContext row);
}
