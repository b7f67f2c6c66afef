/*
 * Filter shared by both positions views, through which a view reports enabling, selection and
 * index changes for its mode. EXPIRY_MATCH drives the expiry box and pane, and any other mode
 * drives the before-expiry ones. Selecting one mode clears the other in the boxes and settings and
 * removes this filter from the other view. Each change ends by recomputing the lab model's match
 * status from the currently selected positions, and most changes also refresh the owner panel.
 */
package feature.probabilitylab;

import feature.probabilitylab.model.LabModel;
import feature.probabilitylab.model.ProbabilityLabModel.PositionViewMode;

class ViewModeListener implements ViewModeHandler
{
    final ExpiryViewControls owner;

    ViewModeListener(ExpiryViewControls c)
    {
        owner = c;
    }

    @Override
    public void setViewEnabled(PositionViewMode viewMode, boolean b)
    {
        if (viewMode == PositionViewMode.EXPIRY_MATCH)
        {
            ExpiryViewControls.expiryPaneOf(owner).setEnabled(b);
            ExpiryViewControls.expiryBoxOf(owner).setEnabled(b);
            // Re-enabling restores the box from the settings. Disabling unchecks it without
            // touching the settings, so the stored choice comes back later.
            if (b)
            {
                ExpiryViewControls.expiryBoxOf(owner).setSelected(ExpiryViewControls.modelOf(owner).getSettings().isExpiryMatch());
            } else
            {
                ExpiryViewControls.expiryBoxOf(owner).setSelected(false);
            }
        } else
        {
            ExpiryViewControls.beforeExpiryPaneOf(owner).setEnabled(b);
            ExpiryViewControls.hintBoxOf(owner).setEnabled(b);
            if (b)
            {
                ExpiryViewControls.hintBoxOf(owner).setSelected(
                        ExpiryViewControls.modelOf(owner).getSettings().isBeforeExpiry());
            } else
            {
                ExpiryViewControls.hintBoxOf(owner).setSelected(false);
            }
        }
        // Of the enable changes, only disabling before-expiry refreshes the owner panel.
        if (!b && viewMode == PositionViewMode.BEFORE_EXPIRY)
        {
            ExpiryViewControls.ownerOf(owner).refreshPanel();
        }

        // Update Status Indicator
        LabModel pm = ExpiryViewControls.modelOf(owner).getEventSource().getLabModel();
        // matches is true when the positions picked in the expiry view differ from the lab model's
        // positions.
        pm.setMatches(owner.matches(pm.getPositions()));
    }

    @Override
    public boolean isViewEnabled(PositionViewMode viewMode)
    {
        // Answers from the stored settings, not from the boxes' enabled state.
        if (viewMode == PositionViewMode.EXPIRY_MATCH)
        {
            return ExpiryViewControls.modelOf(owner).getSettings().isExpiryMatch();
        } else
        {
            return ExpiryViewControls.modelOf(owner).getSettings().isBeforeExpiry();
        }
    }

    @Override
    public void setViewSelected(PositionViewMode viewMode, boolean pdfView)
    {
        if (viewMode == PositionViewMode.EXPIRY_MATCH)
        {
            // With the box disabled, the request is dropped and only the panel refreshes.
            if (!ExpiryViewControls.expiryBoxOf(owner).isEnabled())
            {
                ExpiryViewControls.ownerOf(owner).refreshPanel();
            } else
            {
                ExpiryViewControls.expiryBoxOf(owner).setSelected(pdfView);
                ExpiryViewControls.modelOf(owner).getSettings().setExpiryMatch(pdfView);
                if (pdfView)
                {
                    ExpiryViewControls.hintBoxOf(owner).setSelected(false);
                    ExpiryViewControls.modelOf(owner).getSettings().setBeforeExpiry(false);
                    // getBeforeExpiryView(false) creates the view if it does not exist yet,
                    // without loading positions.
                    owner.getBeforeExpiryView(false).removeFilter(ExpiryViewControls.viewModeListenerOf(owner));
                }
                ExpiryViewControls.ownerOf(owner).refreshPanel();
            }
        } else
        {
            if (ExpiryViewControls.hintBoxOf(owner).isEnabled())
            {
                ExpiryViewControls.hintBoxOf(owner).setSelected(pdfView);
                ExpiryViewControls.modelOf(owner).getSettings().setBeforeExpiry(pdfView);
                if (pdfView)
                {
                    ExpiryViewControls.expiryBoxOf(owner).setSelected(false);
                    ExpiryViewControls.modelOf(owner).getSettings().setExpiryMatch(false);
                    owner.getExpiryView(false).removeFilter(ExpiryViewControls.viewModeListenerOf(owner));
                }
                ExpiryViewControls.ownerOf(owner).refreshPanel();
            } else
            {
                ExpiryViewControls.ownerOf(owner).refreshPanel();
            }
        }
        // The selector tab's toggle is shown only while the expiry box is checked.
        if (ExpiryViewControls.controllerOf(owner) != null)
            ExpiryViewControls.controllerOf(owner).setToggleVisible(ExpiryViewControls.expiryBoxOf(owner).isSelected());

        // Update Status Indicator
        LabModel pm = ExpiryViewControls.modelOf(owner).getEventSource().getLabModel();
        pm.setMatches(owner.matches(pm.getPositions()));
    }

    @Override
    public void onViewIndexChanged(PositionViewMode pm, int index)
    {
        // An index change always refreshes the panel and resyncs the toggle and the match status,
        // whatever the mode.
        ExpiryViewControls.ownerOf(owner).refreshPanel();
        if (ExpiryViewControls.controllerOf(owner) != null)
            ExpiryViewControls.controllerOf(owner).setToggleVisible(ExpiryViewControls.expiryBoxOf(owner).isSelected());

        // Update Status Indicator
        LabModel pv = ExpiryViewControls.modelOf(owner).getEventSource().getLabModel();
        pv.setMatches(owner.matches(pv.getPositions()));
    }
}
