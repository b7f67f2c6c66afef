package jcolumn;

import feature.optionselector.OptionSelectorRowModel;

import jclient.CellValue;
import jclient.ClientContext;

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
}
