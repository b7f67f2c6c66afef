package feature.group;

import belvalio.WindowGroup;

/**
 * The selection of a window group under the name that the group windows use; it is the
 * selection package's group selection, whose getInstance is the selection of no group.
 */
public class GroupSelection extends pelbetec.selection.GroupSelection
{
    public GroupSelection(WindowGroup group)
    {
        super(group);
    }
}
