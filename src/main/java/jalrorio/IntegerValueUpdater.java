/*
 * Keeps one value field in step with a settings entry. Change events for other keys are ignored;
 * for its own key, the stored value is pushed into the field, and that value must be an Integer.
 */
package jalrorio;

import veldaren.ValueField;
import jutils.ValueListener;

class IntegerValueUpdater implements ValueListener<String> {
   final String key;
   final ValueField component;
   final SettingsPanel owner;

   IntegerValueUpdater(SettingsPanel owner, String key, ValueField component) {
      this.owner = owner;
      this.key = key;
      this.component = component;
   }

   @Override
   public void onValueChanged(String event) {
      if (!this.key.equals(event)) {
         return;
      }

      this.component.setValue(((Integer) SettingsPanel.valuesOf(this.owner).get(this.key)).intValue());
   }
}
