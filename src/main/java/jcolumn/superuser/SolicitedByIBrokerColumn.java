package jcolumn.superuser;

import norrivio.attribs.SolicitedByIBroker;
import norrivio.attribs.SolicitedByIBrokerCross;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.Quote;

import jcolumn.ColumnStyles;
import jcolumn.CombinedStyle;
import jcolumn.Layout;
import jcolumn.ThreeStateAttributeColumn;

import jtable.basic.ClientTableModel;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

public class SolicitedByIBrokerColumn extends ThreeStateAttributeColumn {
	/**
	 * Action tag to indicate a change to "solicited by broker"
	 */
	@Override
	public ActionTag getActionTag() {
		return TimeTagLabels.SOLICITED_BY_BROKER;
	}
	/**
	 * Action tag to indicate a change to "solicited by broker" or "not
	 * solicited by broker"
	 */
	@Override
	public ActionTag getToggleActionTag() {
		return getActionTag();
	}
	/** instance of this column class */
	public SolicitedByIBrokerColumn() {
		super(SolicitedByIBroker.INSTANCE, new CombinedStyle(
				ColumnStyles.PRIMARY, ColumnStyles.SECONDARY));
		setColumnId(3703);
	}
	/** set the column header */
	@Override
	public void init(AppContext a_appContext, Layout a_layout, int a_colIndex) {
	    super.init(a_appContext, a_layout, a_colIndex);
	    setHeaderText(TimeTagLabels.SOLICITED_BY_BROKER_TITLE.getText());
	}
	/**
	 * Set the action tag, and then return the value string
	 * 
	 * @param a_tab the table model
	 */
	@Override
	public String getValueText(ClientTableModel a_tab) {
		setActionTag(TimeTagLabels.SOLICITED_ACTION);
		return super.getValueText(a_tab);
	}
	/** test whether this column's attribute can be set */
	@Override
	public boolean isSettable(ClientContext a_context) {
		Quote q = quoteOf(a_context);
		return attribute().canSet(q);
	}
	/**
	 * Apply the user's selection to the order
	 * 
	 * @param a_table table whose cell is being edited
	 * @param a_clientContext client context describing the order / quote
	 * @param a_editingValue the user's selection
	 */
	@Override
	public void setValue(ClientTableModel a_table,
							Object a_clientContext,
							Object a_editingValue) {
		ClientContext clientContext = (ClientContext)a_clientContext;
		Boolean ibkr = (Boolean)a_editingValue;
		Quote q = quoteOf(clientContext);
		applyValue(q, attribute(), ibkr);
		SolicitedByIBrokerCross.refresh(q);
	}	
	/**
	 * Return true if this cell is editable
	 * 
	 * @param a_table table whose cell is being edited
	 * @param a_clientContext client context describing the order
	 */
	@Override
	public boolean isCellEditable(ClientTableModel a_table, Object a_clientContext) {
		Quote q = quoteOf((ClientContext)a_clientContext);
		return attribute().isEditable(q);
	}
}
