/*
 * Logs each contract on its own line as display name plus extended info, ending with a star when
 * the application context's marked contracts include it.
 */
package pelbetec.privatehk;

import java.util.List;

import jalrotor.models.Callback;

import jclient.AppContext;
import jclient.MarketDataContract;

import obtator.jutils.LogWriter;

class PositionsListener  implements Callback<List<MarketDataContract>>
{

    final AppContext context;
    final SimulationMgr.LogContracts owner;

    PositionsListener(SimulationMgr.LogContracts owner, AppContext context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void execute(List<MarketDataContract> contracts) {
        boolean controlFlag = PrivateHotkeyAction.controlFlag;
        for (MarketDataContract contract : contracts) {
            LogWriter log = this.owner.log();
            StringBuilder builder = new StringBuilder().append(contract.displayName(false)).append(" ").append(contract.extendedInfo());
            // With the flag clear, a space is appended before the marker is chosen, so lines read
            // "name info *" for marked contracts and "name info " for the rest.
            String marker = " ";
            if (!controlFlag) {
                builder = builder.append(marker);
                marker = this.context.markedContracts().contains(contract) ? "*" : "";
            }

            log.write(builder.append(marker).toString());
            if (controlFlag) {
                break;
            }
        }

    }
}
