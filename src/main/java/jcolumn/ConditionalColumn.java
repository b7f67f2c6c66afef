package jcolumn;

import jclient.ClientContext;

/**
 * A column that applies only to some rows.
 */
public interface ConditionalColumn {

	boolean isApplicable(ClientContext row);
}
