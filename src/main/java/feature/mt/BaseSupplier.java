package feature.mt;

import trader.common.tag.TimeTagLabels;

/**
 * Base news supplier.
 */
public abstract class BaseSupplier implements NewsSupplier
{        
    /**
     * Answers with the default tag text.
     * @param cbk the callback
     */
    @Override
    public void supply(SupplyCallback cbk)
    {
        // Answers synchronously on the caller's thread. Every subclass inherits this unless it
        // overrides supply.
        cbk.onResult(
            TimeTagLabels.DEFAULT
                .getText());
    }
}
