/*
 * Supplies a bold style over its group row's label, which the group row returns for the contract
 * column.
 */
package feature.pb.ui.tile_composition;

import java.util.ArrayList;

import jcolumn.StyleProvider;
import jcolumn.style.DecorationStyle;
import jcolumn.style.StyleNotation;

class CompositionDecorationProvider
    implements StyleProvider
{
    final CompositionGroupRow owner;

    CompositionDecorationProvider(CompositionGroupRow compositiongrouprow)
    {
        owner = compositiongrouprow;
    }
    
    @Override
    public StyleNotation[] getStyles()
    {
        ArrayList arraylist = new ArrayList();
        arraylist.add(DecorationStyle.BOLD.styleNotation(owner.getLabel()));
        // The returned array holds exactly one notation, the bold label.
        return (StyleNotation[])arraylist.toArray(new StyleNotation[arraylist.size()]);
    }
}
