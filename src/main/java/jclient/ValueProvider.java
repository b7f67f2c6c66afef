/*
 * Supplies a ranked value that can be computed over the rows of a page or for a single context, in
 * base currency or not, and shown in a component.
 */
package jclient;

import java.awt.Component;

import jtable.basic.RowList;

public interface ValueProvider {

	int getRank();

	void show(PageRow page, boolean show, Component comp);
	
	double computeValue(PageRow page, RowList<ClientContext> contracts, boolean isBaseCurrency);

	double computeSimple(ClientContext cc, boolean isBaseCurrency);

	boolean isEnabled();
}
