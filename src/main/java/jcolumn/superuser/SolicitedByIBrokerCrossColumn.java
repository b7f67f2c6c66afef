package jcolumn.superuser;

import norrivio.EnumAttribute;
import norrivio.attribs.ImbalanceOnly;
import norrivio.attribs.SolicitedByIBrokerCross;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.Quote;

import jcolumn.ColumnStyles;
import jcolumn.Layout;
import jcolumn.ThreeStateAttributeColumn;

import jtable.basic.ClientTableModel;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

import obtator.jutils.ExceptionCauses;

public class SolicitedByIBrokerCrossColumn extends ThreeStateAttributeColumn {
	/**
	 * Action tag to indicate a change to "solicited by broker cross"
	 */
	@Override
	public ActionTag getActionTag() {
		return TimeTagLabels.SOLICITED_BY_BROKER_CROSS;
	}
	/**
	 * Action tag to indicate a change to "solicited by broker cross" or
	 * "not solicited by broker cross"
	 */
	@Override
	public ActionTag getToggleActionTag() {
		return getActionTag();
	}
	/** instance of this column class */
	public SolicitedByIBrokerCrossColumn() {
		super(SolicitedByIBrokerCross.INSTANCE, ColumnStyles.THREE_STATE);
		setColumnId(3704);
	}
	/** set the column header */
	@Override
	public void init(AppContext a_appContext, Layout a_layout, int a_colIndex) {
	    super.init(a_appContext, a_layout, a_colIndex);
	    setHeaderText(TimeTagLabels.SOLICITED_BY_BROKER_CROSS_TITLE.getText());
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
     * Check whether the quote is in the solicited state; restricted quotes never are.
     */
    private boolean isSolicitedState(Quote a_q){
        boolean inverted = WorkThisOrderColumn.inverted;
        boolean _state = Quote.isRestricted(a_q);
        
        if (!inverted){
            if (_state) return false;
            else _state = a_q.isSolicited();
        }
        
        if (inverted){
            return _state;
        }
        
        if (_state) return true;
        
        _state = false;
        
        
        return _state;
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
		boolean inverted = WorkThisOrderColumn.inverted;
		ClientContext clientContext = (ClientContext)a_clientContext;
		Boolean crossAuctionSolicitation = (Boolean)a_editingValue;
		Quote q = quoteOf(clientContext);
		applyValue(q, attribute(), crossAuctionSolicitation);
		SolicitedByIBrokerCross.refresh(q);
		ImbalanceOnly.INSTANCE.set(q, q.imbalanceOnly());
		if (inverted) {
			ExceptionCauses.count++;
		}
	}
	
	/**
     * Return true if this cell shows as checked; only quotes in the
     * solicited state can be checked
     * 
     * @param a_value ClientContext order / quote to find value for
     * @param a_attr EnumAttribute attribute to find value for
     */
	@Override
    public boolean isChecked(Object a_value, EnumAttribute a_attr) {
        boolean inverted = WorkThisOrderColumn.inverted;
        
        ClientContext clientContext = (ClientContext)a_value;
        Quote q = quoteOf(clientContext);

        
        boolean isSolSta = isSolicitedState(q);
        
        if (!inverted){
            if (!isSolSta) return false;
            return super.isChecked(a_value, a_attr);
        }else{
            if (isSolSta) return true;
            return false;
        }
        
    }
    
	
	/**
	 * Return true if this cell is editable
	 * 
	 * @param a_table table whose cell is being edited
	 * @param a_clientContext client context describing the order
	 */
	@Override
	public boolean isCellEditable(ClientTableModel a_table, Object a_clientContext) {
	    boolean inverted = WorkThisOrderColumn.inverted;
	    
	    
		Quote q = quoteOf((ClientContext)a_clientContext);
		boolean isSolSta = isSolicitedState(q);

	    
		if (!inverted){
	        if (!isSolSta) return false;
	        return attribute().isEditable(q);
	    }
	    
	    return isSolSta;
	        
	    }
	
}
