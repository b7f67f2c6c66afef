package feature.mt.shared.history;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * The concordance entries of a history; finish() puts them in start date order.
 */
public class Adjustments extends ArrayList<Adjustment>
{
    private static final long serialVersionUID = 1L;

    public synchronized void finish()
    {
        sort(Comparator.comparing(Adjustment::startDate));
    }
}
