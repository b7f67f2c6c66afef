/*
 * Check-box column for the create-OMS-ticket flag on a row's quote. A row reads as checked only
 * when its quote exists and the flag is true; a null quote or null flag reads as unchecked. A cell
 * can be edited only where the superclass allows it and the quote details carry a ticket id.
 */
package jcolumn;

import norrivio.attribs.CreateOmsTicket;

import jclient.ClientContext;
import jclient.Quote;

import jtable.basic.ClientTableModel;

import trader.common.tag.TimeTagLabels;

public class CreateOmsTicketColumn extends BooleanAttributeColumn
{
    public CreateOmsTicketColumn()
    {
        super(CreateOmsTicket.KEY, ColumnGroup.CREATE_OMS_TICKET);
        labelText = TimeTagLabels.CREATE_OMS_TICKET.getText();
    }

    @Override
    public boolean isChecked(Object value)
    {
        Boolean r = getOmsTicketFlag(value);
        return r == null ? false : r;
    }

    /**
     * The value must be a ClientContext; a missing quote gives null, and isChecked turns that into
     * false.
     */
    private Boolean getOmsTicketFlag(Object value)
    {
        ClientContext node = (ClientContext) value;
        Quote q = node.getQuote();
        return q == null ? null : q.getCreateOmsTicket();
    }

    @Override
    public boolean isCellEnabled(ClientTableModel model, Object value)
    {
        // The ticket-id lookup runs only after the superclass has enabled the cell.
        boolean r = super.isCellEnabled(model, value);
        if (r)
        {
            r = jutils.ErrorLog.hasValue(((ClientContext) value).getQuote().getDetails().getTicketId());
        }
        return r;
    }
}
