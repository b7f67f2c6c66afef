/*
 * Applies the result of a request made for one exchange to the owner's UnderlyingModelView. If the
 * exchange selected now still equals the one the request was made for, it replaces the view's
 * three maps with the given ones and drops the pending request key from the collector. It then
 * pushes the rate and option selections to the host model, in an order set by the reverse flag,
 * and restores the content selection's listeners. A result for any other exchange is logged and
 * dropped.
 */
package ia.altatec.model;

import com.ib.jolt.util.Objects;

import ia.altatec.Log;

import java.util.Map;
import java.util.Set;

import belvalio.SingleSelectionSetting;

class RestoreStateTask implements Runnable {
    final Map thirdMap;
    final String expectedName;
    final Map firstMap;
    final boolean reverse;
    final ModelController owner;
    final Map secondMap;
    final Set listeners;
    final SingleSelectionSetting firstSetting;
    final SingleSelectionSetting secondSetting;

    RestoreStateTask(ModelController owner, String expectedName, Map firstMap, Map secondMap, 
                    Map thirdMap, boolean reverse, SingleSelectionSetting firstSetting, SingleSelectionSetting secondSetting,
                    Set listeners) {
        this.owner = owner;
        this.expectedName = expectedName;
        this.firstMap = firstMap;
        this.secondMap = secondMap;
        this.thirdMap = thirdMap;
        this.reverse = reverse;
        this.firstSetting = firstSetting;
        this.secondSetting = secondSetting;
        this.listeners = listeners;
    }

    @Override
    public void run() {
        int reentry = AltaTecModel.reentryCount;
        String currentName = UnderlyingModelView.selectedExchangeOf(this.owner.modelView);
        // Objects.equals lets a null expected name match a null current selection.
        boolean same = Objects.equals(currentName, this.expectedName);
        if (reentry == 0) {
            // a result for a superseded request is dropped
            if (!same) {
                Log.d(UnderlyingModelView.hostOf(this.owner.modelView), "obsoleted", currentName);
                return;
            }
            // Each map is cleared and refilled, so entries missing from the result are removed
            // rather than merged.
            UnderlyingModelView.firstMapOf(this.owner.modelView).clear();
            UnderlyingModelView.secondMapOf(this.owner.modelView).clear();
            UnderlyingModelView.thirdMapOf(this.owner.modelView).clear();
            // The pending request's entry is taken out of the collector once its result is
            // applied.
            UnderlyingModelView.getCollector(this.owner.modelView).remove(UnderlyingModelView.derivRequestKeyOf(this.owner.modelView), true);
            UnderlyingModelView.firstMapOf(this.owner.modelView).putAll(this.firstMap);
            UnderlyingModelView.secondMapOf(this.owner.modelView).putAll(this.secondMap);
            UnderlyingModelView.thirdMapOf(this.owner.modelView).putAll(this.thirdMap);
            // same now holds the reverse flag: true sends rate before option, false sends option
            // before rate; each call posts its selection events, so listeners see them in that
            // order.
            same = this.reverse;
        }
        if (same) {
            UnderlyingModelView.hostOf(this.owner.modelView).onRateSelectionChanged(this.firstSetting);
            UnderlyingModelView.hostOf(this.owner.modelView).onOptionSelectionChanged(this.secondSetting);
            if (reentry != 0) {
                UnderlyingModelView.hostOf(this.owner.modelView).onOptionSelectionChanged(this.secondSetting);
                UnderlyingModelView.hostOf(this.owner.modelView).onRateSelectionChanged(this.firstSetting);
            }
        } else {
            UnderlyingModelView.hostOf(this.owner.modelView).onOptionSelectionChanged(this.secondSetting);
            UnderlyingModelView.hostOf(this.owner.modelView).onRateSelectionChanged(this.firstSetting);
        }
        // Listeners are restored only after both selections have been synced.
        UnderlyingModelView.hostOf(this.owner.modelView).getContent().getSelection().restore(this.listeners);
        if (reentry != 0) {
            Log.d(UnderlyingModelView.hostOf(this.owner.modelView), "obsoleted", currentName);
        }
    }
}
