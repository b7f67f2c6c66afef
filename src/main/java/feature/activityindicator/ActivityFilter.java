/*
 * Decides which orders an ActivityIndicatorModel observes at all, before the model's own status
 * test in applyItem. A quote must first pass the model's current content filter. With mode at 0 it
 * is then refused if it is a what-if, hidden or template order, has a synthetic contract, is
 * external, or carries an AwayPtaChecks identifier.
 */
package feature.activityindicator;

import feature.awaypta.AwayPtaChecks;

import jclient.OrderSaveStrategy;
import jclient.Quote;

class ActivityFilter implements OrderSaveStrategy {
    final ActivityIndicatorModel model;

    ActivityFilter(ActivityIndicatorModel model) {
        this.model = model;
    }

    @Override // jclient.OrderSaveStrategy
    public boolean accept(Quote quote) {
        int mode = ActivityIndicatorPanel.mode;
        // The content filter is read fresh on each call, so a later setContentFilter changes what
        // this accepts without a new instance.
        boolean result = ActivityIndicatorModel.getContentFilterOf(this.model).accept(quote);
        if (mode == 0) {
            if (!result) {
                return false;
            }
            result = quote.isWhatIf();
        }
        // Any of the following flags excludes the order
        check: {
            if (mode == 0) {
                if (result) {
                    break check;
                }
                result = quote.isHidden();
            }
            if (mode == 0) {
                if (result) {
                    break check;
                }
                result = quote.isTemplate();
            }
            if (mode == 0) {
                if (result) {
                    break check;
                }
                result = quote.getContract().isSynthetic();
            }
            if (mode == 0) {
                if (result) {
                    break check;
                }
                result = quote.isExternal();
            }
            if (mode == 0) {
                if (result) {
                    break check;
                }
                result = AwayPtaChecks.hasIdentifier(quote);
            }
            // With a nonzero mode, only the content filter's answer counts.
            if (mode != 0) {
                return result;
            }
            if (!result) {
                return true;
            }
        }
        result = false;
        return result;
    }
}
