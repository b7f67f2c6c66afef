package feature.spreadbuilder.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observer;

import jalrotor.models.Callback;

import jclient.Quote;

/**
 * The spreads that a builder's sidecar shows. While exactly one is selected, its listener hears
 * each change of it.
 */
class SpreadBuilderSelection {
    private final Observer observer = new ViewRefreshObserver(this);
    private List<Quote> items = Collections.emptyList();
    private Callback<Quote> callback;

    /** The listener that hears the changes of the selected spread, in place of an earlier one. */
    void addListener(Callback<Quote> listener) {
        callback = listener;
    }

    boolean isEmpty() {
        return items.isEmpty();
    }

    /** The selected spread when exactly one is selected, else the empty quote. */
    Quote getSelectedSpread() {
        return items.size() == 1 ? items.get(0) : Quote.EMPTY;
    }

    /** Selects the spread alone; an empty quote clears the selection. The listener is told. */
    void select(Quote spread) {
        for (Quote q : items) {
            q.deleteObserver(observer);
        }
        if (Quote.isEmpty(spread)) {
            items = Collections.emptyList();
        } else {
            items = new ArrayList<>(Collections.singletonList(spread));
            spread.addObserver(observer);
        }
        if (callback != null) {
            callback.execute(getSelectedSpread());
        }
    }

    static Callback<Quote> callbackOf(SpreadBuilderSelection selection) {
        return selection.callback;
    }

    static List<Quote> itemsOf(SpreadBuilderSelection selection) {
        return selection.items;
    }
}
