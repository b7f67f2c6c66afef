package feature.dividends;

import java.util.List;

/**
 * A dividend schedule that is projected from the dividend history of the underlying.
 */
public class DerivedSchedule extends DividendSchedule {

    public DerivedSchedule(List<DividendPayment> payments, boolean pending) {
        super(payments, pending);
    }
}
