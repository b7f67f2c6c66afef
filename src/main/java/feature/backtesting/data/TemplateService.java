package feature.backtesting.data;

import jutils.async.AsyncCall;

/**
 * Stores templates for the tool's panels.
 */
public interface TemplateService {

    /**
     * Stores the template in place of the stored template with its id; the call ends with true
     * once it is stored.
     */
    AsyncCall<Boolean> overwriteTemplate(BacktestingToolTemplate template);
}
