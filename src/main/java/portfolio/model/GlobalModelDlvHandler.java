/*
 * Carries the state needed to finish a global model for a ModelManager while its DLVs are
 * resolved. onDlvsReceived logs and hands a ResolveDlvsTask to the owner's execute. The resolved
 * map comes back through the static resolveDlvs, which builds one DlvEntry per key from the
 * contract in dlvMap and stores the list on the ideal model. It then calls
 * ModelManager.finishGlobal with the saved amounts, model and callback.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;

import jalrotor.models.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import jclient.AccountAmountMap;
import jclient.Contract;

import jfa.models.Model;

class GlobalModelDlvHandler implements DlvListener {
        final AccountSpec spec;
        final Map dlvMap;
        final IdealModel idealModel;
        final AccountAmountMap amounts;
        final Model model;
        final Callback callback;
        final ModelManager owner;

        GlobalModelDlvHandler(ModelManager ModelManager, AccountSpec spec, Map dlvMap, IdealModel idealModel, AccountAmountMap regularModelPositions,
                Model model, Callback lbListener) {
            this.owner = ModelManager;
            this.spec = spec;
            this.dlvMap = dlvMap;
            this.idealModel = idealModel;
            this.amounts = regularModelPositions;
            this.model = model;
            this.callback = lbListener;
        }

        @Override
        public void onDlvsReceived(Map<Integer, Double> dlvs) {
            ModelManager.log("Model-" + owner.getId() + "Dlvs received for global model " + spec);
            owner.execute(new ResolveDlvsTask(this, dlvs));
        }



        private void onDlvsResolved(Map<Integer, Double> resolvedDlvs) {
            ModelManager.log("Dlvs resloved for global model " + spec);
            List<DlvEntry> dlvEntries = new ArrayList<DlvEntry>();
            // Only the keys are used: each is looked up in the raw dlvMap and cast to Contract,
            // and the resolved Double values are ignored.
            for (Entry<Integer, Double> entry : resolvedDlvs.entrySet()) {
                Contract contract = (Contract) dlvMap.get(entry.getKey());
                dlvEntries.add(new DlvEntry(spec, contract));
            }
            idealModel.setDlvEntries(dlvEntries);
            ModelManager.finishGlobal(owner, amounts, idealModel, model, callback);
        }

        static void resolveDlvs(GlobalModelDlvHandler handler, Map resolvedDlvs) {
            handler.onDlvsResolved(resolvedDlvs);
        }
    }
