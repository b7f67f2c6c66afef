/*
 * Opens the combo window when a new combo arrives. Only a ComboSpreadEvent of type NEW_COMBO has
 * any effect, and only while the view has a tab frame and no combo is pending. It unblocks the
 * frame, then resets and shows the window.
 */
package feature.spreadbuilder.ui;

import feature.spreadbuilder.ComboSpreadEvent;
import feature.spreadbuilder.OptionSpreadEvent;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

import trader.tab.MultiTabFrame;

class ComboEventListener implements WintabCallback
{
    final SpreadBuilderView view;

    ComboEventListener(SpreadBuilderView view)
    {
        this.view = view;
    }


    /**
     * Change combo window state when a new combo is available.
     */
    @Override
    public void handleEvent(ModelEvent event)
    {
        // If there is no tab frame, ignore the action
        final MultiTabFrame tabFrame = view.getTabFrame();

        if (tabFrame == null) {
            return;
        } else if (SpreadBuilderView.isComboPending(view) || !(event instanceof ComboSpreadEvent)) {
            return;
        }

        ComboSpreadEvent spreadEvent = (ComboSpreadEvent) event;

        if (spreadEvent.getType() == OptionSpreadEvent.Type.NEW_COMBO) {
            tabFrame.setBlocked(false);

            if (SpreadBuilderView.getComboWindow(view) == null) {
                // The window is created on the first NEW_COMBO and bound to the tab active at that
                // moment; later events reuse it.
                SpreadBuilderView.setComboWindow(view, new ComboWindow(view, tabFrame.getActiveTab(), null));
            }

            SpreadBuilderView.getComboWindow(view).reset();
            SpreadBuilderView.getComboWindow(view).show();
        }
    }
}
