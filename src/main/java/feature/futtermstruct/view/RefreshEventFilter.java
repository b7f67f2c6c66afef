package feature.futtermstruct.view;

import com.ib.jolt.util.Predicate;

import veldaren.wintab.ModelEvent;

/**
 * Lets through the events that refresh the panel's message view.
 */
final class RefreshEventFilter implements Predicate<ModelEvent> {
    private final FutTermChartPanel panel;

    RefreshEventFilter(FutTermChartPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean apply(ModelEvent event) {
        return FutTermChartPanel.checkRefreshEvent(panel, event);
    }
}
