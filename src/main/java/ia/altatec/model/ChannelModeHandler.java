/*
 * Turns channel-mode updates into a mode change for the owning view, choosing one mode per update
 * and handing it to postModeChange, which applies it on the event dispatch thread.
 */
package ia.altatec.model;

import com.ib.jolt.ref.InstrumentRef;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.histdb.ModeDefaults;
import com.ib.nia.refstore.ChannelMode;
import com.ib.nia.refstore.ChannelType;
import com.ib.nia.service.ChannelModeSubscriber;

import ia.altatec.Log;

import java.util.Map;

/** The {@link ChannelModeSubscriber} instance associated with {@link UnderlyingModelView}. */
class ChannelModeHandler extends ChannelModeSubscriber { final UnderlyingModelView owner;
   
   ChannelModeHandler(UnderlyingModelView owner) {
      this.owner = owner;
   }
   
   
   @Override
   public void onChannelModes(Map<ContractID, ChannelMode> contractModes, Map<InstrumentRef, ChannelMode> onlyContractModes) {
      ChannelMode settings = null;
            
      // The first per-instrument entry that the owner accepts for its primary channel wins and
      // ends the call; any later matches are ignored.
      for (Map.Entry<InstrumentRef, ChannelMode> os : onlyContractModes.entrySet()) {
         InstrumentRef od = os.getKey();
         
         if (owner.matchesChannel(od, os.getValue().channel())){
            settings = os.getValue();
            
            Log.d(owner, "custom mode", settings.mode(), od);
            owner.postModeChange(settings.mode());
            
            return;
         }
      }
      
      // using default mode
      settings = contractModes.get(owner.getContractId());
      
      // The default entry counts only on the primary channel; a missing entry or another channel
      // type falls through to the fallback mode.
      if (settings != null && settings.channel() == ChannelType.PRIMARY) {
         Log.d(owner, "default mode", settings.mode());
         owner.postModeChange(settings.mode());
         
         return;
      }
      
      owner.postModeChange(ModeDefaults.FALLBACK.mode());
   }
}
