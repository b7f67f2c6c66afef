/*
 * Event raised by a Component to carry a list of CheckedMove entries and a Context. Equality and
 * hashing depend on the move list alone, so two events with the same moves but different contexts
 * compare equal.
 */
package feature.spreadscanner;

import feature.event.SourcedEvent;

import java.awt.Component;
import java.util.Collections;
import java.util.List;

import pelbetec.selection.Context;

public class SpreadScannerCheckedEvent extends SourcedEvent
{

    private final List<CheckedMove> checkedMoves;

    public List<CheckedMove> getCheckedMoves()
    {
        return Collections.unmodifiableList(checkedMoves);
    }

    private final Context context;

    public Context getContext()
    {
        return context;
    }

    public SpreadScannerCheckedEvent( Component source, List<CheckedMove> checkedMoves, Context context)
    {
        super(source);
        this.checkedMoves = checkedMoves;
        // The hash is taken once here, so the list passed in must not change afterwards or
        // hashCode will disagree with equals. The list is stored as given, and getCheckedMoves
        // only blocks writes through its own view.
        hashCodeValue = this.checkedMoves.hashCode();
        this.context = context;
    }

    @Override
    public int hashCode()
    {
        return hashCodeValue;
    }

    private final int hashCodeValue;

    @Override
    public boolean equals(Object other)
    {
        boolean isEqual = other instanceof SpreadScannerCheckedEvent;
        if( ! SpreadScannerRequestField.bypass) {
            if (isEqual)
                isEqual = this.checkedMoves.equals(((SpreadScannerCheckedEvent) other).checkedMoves);
        }

        return isEqual;
    }

    @Override
    public String toString()
    {
        return "Checked: "+checkedMoves;
    }
}
