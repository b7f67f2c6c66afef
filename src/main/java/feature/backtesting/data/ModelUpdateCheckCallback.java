/*
 * Compares a model's stored parameters with freshly loaded ones. It reports true to the wrapped
 * callback only when both the update date and the creation rule match, and it passes errors
 * through unchanged.
 */
package feature.backtesting.data;

import java.util.Map;

import jutils.ErrorLog;
import jutils.async.ResultCallback;

class ModelUpdateCheckCallback implements ResultCallback<Map<String, String>> {
   final Map previous;
   final ResultCallback callback;
   final PartitionTemplateStore owner;

   ModelUpdateCheckCallback(PartitionTemplateStore owner, Map previous, ResultCallback callback) {
      this.owner = owner;
      this.previous = previous;
      this.callback = callback;
   }

   @Override
   public void onResult(Map<String, String> current) {
      boolean same = ErrorLog.equalStrings((String)this.previous.get("InvestmentModelUpdateDate"), current.get("InvestmentModelUpdateDate"));
      // A differing update date decides the result without the rule being compared.
      if (!same) {
         this.callback.onResult(false);
      } else {
         same = ErrorLog.equalStrings((String)this.previous.get("InvestmentModelCreationRule"), current.get("InvestmentModelCreationRule"));
         this.callback.onResult(same);
      }
   }

   @Override
   public void onError(Throwable error) {
      this.callback.onError(error);
   }
}
