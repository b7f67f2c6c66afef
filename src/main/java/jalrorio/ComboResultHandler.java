/*
 * Callback that runs once exchange combo rules arrive. It wraps the stored SecDef in a
 * ComboDefinition carrying those rules and adds that to the owning editor's model. It then queues
 * a ComboRefreshTask, so the editor refresh comes after the addition.
 */
package jalrorio;

import feature.combo.ConfigCallback;
import jfix.ExchangeComboRules;
import elrelin.SecDef;
import jutils.ErrorLog;

class ComboResultHandler implements ConfigCallback {
   final SecDef secDef;
   final ComboEditor owner;

   ComboResultHandler(ComboEditor owner, SecDef secDef) {
      this.owner = owner;
      this.secDef = secDef;
   }

   @Override
   public void onConfigReady(ExchangeComboRules result) {
      ComboDefinition dialog = new ComboDefinition(this.secDef);
      dialog.setRules(result);
      ComboEditor.modelOf(owner).add(dialog);
      ErrorLog.invokeLater(new ComboRefreshTask(this));
   }
}
