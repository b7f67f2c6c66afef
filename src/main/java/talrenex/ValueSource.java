package talrenex;

import jclient.ClientContext;

import talrenex.calc.CalcContext;

/**
 * Gives the value of a row of a table.
 */
public interface ValueSource {

    /** The value, or Double.MAX_VALUE when there is none. */
    double value(ClientContext row, CalcContext calcContext);
}
