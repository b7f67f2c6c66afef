/*
 * Handles a security-definition event for a combo. It looks up the spread legs that match the
 * stored SecDef's conid and the data center's current combo key, and logs when none are found.
 * Otherwise it replaces the combo's leg definition and reports the resolution back to the data
 * center.
 */
package jalrorio;

import jclient.IcsLegFinder;
import jclient.SecDefProcessor;
import elrelin.LegDefinition;
import elrelin.ProcessEvent;
import elrelin.SecDef;
import jutils.ErrorLog;

class IcsChangeHandler implements SecDefProcessor {
   final SecDef secDef;
   final ComboDataCenter owner;

   IcsChangeHandler(ComboDataCenter owner, SecDef secDef) {
      this.owner = owner;
      this.secDef = secDef;
   }

   @Override
   public void process(ProcessEvent event) {
      LegDefinition legs = IcsLegFinder.findLegs(event, this.secDef.getConid(), ComboDataCenter.comboOf(this.owner).getComboKey());
      if (legs == null) {
         ErrorLog.log("In ComboDataCenter Spread Legs instance not found for conid=" + this.secDef.getConid() + ", combokey=" + ComboDataCenter.comboOf(this.owner).getComboKey() + ", icsDefs size=" + event.getDefinitions().size());
      } else {
         // The change flag compares the old legs with the new ones, so it has to be computed
         // before setLegDefinition overwrites them.
         boolean changed = !ComboDataCenter.comboOf(this.owner).getLegDefinition().sameAs(legs);
         if (changed) {
            ErrorLog.logFormat("ICS contract change detected old=%s new=%s", new Object[] { ComboDataCenter.comboOf(this.owner).getLegDefinition(), legs });
         }

         ComboDataCenter.comboOf(this.owner).setLegDefinition(legs);
         // The combo key is refreshed from the new leg definition, and that refreshed key is the
         // one onLegsResolved receives.
         ComboDataCenter.comboOf(this.owner).setComboKey(ComboDataCenter.comboOf(this.owner).getLegDefinition().getComboKey());
         ComboDataCenter.onLegsResolved(this.owner, ComboDataCenter.comboOf(this.owner).getComboKey(), this.secDef, changed, ComboDataCenter.comboOf(this.owner).getLegDefinition().getStrategyType());
      }
   }
}
