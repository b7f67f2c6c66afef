package elrelin;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import jalrorio.MassProcessListener;
import jalrorio.SellAlternative;

import jclient.AppContext;
import jclient.Contract2;

/**
 * Fills the security definition dialog's list once its definitions are loaded: one item for each
 * definition whose combo was built, in the order of the definitions.
 */
class ItemsLoadedCallback implements MassProcessListener {
   private final SecurityDefinitionDialog dialog;

   ItemsLoadedCallback(SecurityDefinitionDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onComplete(OrderSettings2 done, List<SellAlternative> results) {
      final List<ReversePositionOperation> items = new ArrayList<ReversePositionOperation>();
      for (int i = 0; i < results.size(); i++) {
         Contract2 contract = AppContext.getInstance().getAccounts().buildCombo(done.get(i), results.get(i));
         if (contract != null) {
            items.add(new ReversePositionOperation(contract, results.get(i)));
         }
      }
      SwingUtilities.invokeLater(() -> SecurityDefinitionDialog.setItems(this.dialog, items));
   }
}
