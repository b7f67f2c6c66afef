/*
 * The grid gets its column context in the constructor and builds a host and a wrapper for each
 * column from it.
 */
package feature.pb.ui.sidecar;

import veldaren.wintab.WinTabLayout;

import scanner.Column;
import scanner.sidecar.vehicle.ColumnContext;
import scanner.sidecar.vehicle.FilterGrid;
import scanner.sidecar.vehicle.FormattingHost;
import scanner.sidecar.vehicle.MouseWrapperPanel;

/**
 * Filter grid for the criteria panel. Each column is hosted in a FilterColumnPanel.
 */
class SidecarTableView extends FilterGrid
{
    final FilterCriteriaPanel owner;

    SidecarTableView(FilterCriteriaPanel owner, ColumnContext columnContext)
    {
        super(columnContext);
        this.owner = owner;
    }

    @Override
    protected FormattingHost createHost(ColumnContext columnContext, Column column)
    {
        // Each column host is a FilterColumnPanel built on the shared column context.
        return new FilterColumnPanel(columnContext, column);
    }

    @Override
    protected MouseWrapperPanel createWrapper(FormattingHost formattingHost)
    {
        // Starts from the superclass wrapper, then installs a WinTabLayout and adds the wrapper's
        // own content as its child.
        MouseWrapperPanel wrapper = super.createWrapper(formattingHost);
        wrapper.setLayout(new WinTabLayout());
        wrapper.add(wrapper.getContent());
        return wrapper;
    }
}
