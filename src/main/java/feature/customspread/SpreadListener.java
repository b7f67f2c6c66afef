package feature.customspread;

import jclient.SpreadSource;

/**
 * Told when a source created a custom spread.
 */
public interface SpreadListener {
    void spreadCreated(SpreadSource source, CustomSpread spread);
}
