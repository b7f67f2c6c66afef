package jcolumn;

import feature.optionselector.OptionSelectorRowModel;

import jclient.CellValue;
import jclient.ClientContext;
import jclient.RowData;

import scanner.sidecar.SidecarRowModel;

public abstract class ValueLookupColumn extends BaseColumn
{

    /**
     * Never returns null: unknown row models and missing entries both yield CellValue.EMPTY. The
     * key itself must not be null.
     */
    protected CellValue resolveValue(Integer integer, ClientContext clientcontext)
    {
        CellValue psi = CellValue.EMPTY;
        jtable.row.RowModel rm = clientcontext.getModel();
        if(rm instanceof SidecarRowModel)
            psi = ((SidecarRowModel)rm).getValues().lookup(integer.intValue());
        else
        if(rm instanceof OptionSelectorRowModel)
            psi = ((OptionSelectorRowModel)rm).lookup(integer.intValue());
        if(psi == null)
            psi = CellValue.EMPTY;
        return psi;
    }

    /** The row model's value for the key; rows that are not row-model rows have none. */
    protected CellValue resolveValue(Integer integer, RowData rowdata)
    {
        return rowdata instanceof ClientContext ? resolveValue(integer, (ClientContext)rowdata) : CellValue.EMPTY;
    }

    /** The row model's value of the field with the id. */
    protected CellValue getFieldValue(int fieldId, ClientContext clientcontext)
    {
        return resolveValue(Integer.valueOf(fieldId), clientcontext);
    }
}
