package feature.lineup;

import java.util.List;

/**
 * Follows which page of the lineup its target shows, so that the page is kept in the lineup
 * settings; a ConfigUpdater stores it.
 */
class LineupUpdater {
    /** The component that shows the pages; its source is the page it shows now. */
    interface Target {
        Object getSource();
    }

    private final Target target;
    private final List<?> pages;
    private final DailyLineupConfig config;
    private Object current;
    private boolean busy;

    LineupUpdater(Target target, List<?> pages, DailyLineupConfig config) {
        this.target = target;
        this.pages = pages;
        this.config = config;
    }

    Target getTarget() {
        return this.target;
    }

    /** Shows the page; the settings are not updated while it is being shown. */
    void show(Object page) {
        this.busy = true;
        try {
            this.current = page;
        } finally {
            this.busy = false;
        }
    }

    /** The index of the page that the source shows, else that of the current page; -1 for none. */
    int computeIndex(Object current, Object source) {
        int index = this.pages.indexOf(source);
        return index >= 0 ? index : this.pages.indexOf(current);
    }

    static boolean isBusy(LineupUpdater updater) {
        return updater.busy;
    }

    static Object currentOf(LineupUpdater updater) {
        return updater.current;
    }

    static DailyLineupConfig configOf(LineupUpdater updater) {
        return updater.config;
    }
}
