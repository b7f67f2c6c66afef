package feature.dividends;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The answer to a dividends query: the payments of the underlying.
 */
public class DividendsResponse {
    private final List<DividendPayment> dividends;

    public DividendsResponse(List<DividendPayment> dividends) {
        this.dividends = Collections.unmodifiableList(new ArrayList<DividendPayment>(dividends));
    }

    public List<DividendPayment> getDividends() {
        return dividends;
    }
}
