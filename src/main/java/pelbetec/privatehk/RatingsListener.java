/*
 * Assigns bond ratings to the contracts it receives. Each non-null contract with bond data gets
 * agencies "MOODY/FITCH" and a rating pair taken from the two agencies' sorted rating lists at the
 * same position, cycling through the first ten entries.
 */
package pelbetec.privatehk;

import java.util.List;

import jalrotor.models.Callback;

import jclient.MarketDataContract;

import jcolumn.bondanalytic.MoodyRatingComparator;

import elrelin.BondDetails;

class RatingsListener  implements Callback<List<MarketDataContract>>
{

    final SimulationMgr.SimulateBondRatings owner;

    RatingsListener(SimulationMgr.SimulateBondRatings owner) {
        this.owner = owner;
    }

    @Override
    public void execute(List<MarketDataContract> contracts) {
        boolean controlFlag = PrivateHotkeyAction.controlFlag;
        // Starting at 10 makes index % 10 equal 0 for the first rated contract, then 1 up to 9 and
        // back to 0; both sortedRatings arrays need at least ten entries.
        int index = 10;
        for (MarketDataContract contract : contracts) {
            MarketDataContract current = contract;
            check: {
                if (!controlFlag) {
                    if (current == null) {
                        // Null contracts and those without bond data skip the block without
                        // advancing index, so the next rated contract takes the same position.
                        break check;
                    }
                    current = contract;
                }
                BondDetails details = current.bondData();
                if (!controlFlag) {
                    if (details == null) {
                        break check;
                    }
                    contract.bondData().ratings().setAgencies("MOODY/FITCH");
                    details = contract.bondData();
                }
                // For the third rated contract index is 12, so both arrays are read at position 2.
                details.ratings().setRatings(MoodyRatingComparator.Agency.MOODY.sortedRatings()[index % 10] + "/"
                        + MoodyRatingComparator.Agency.FITCH.sortedRatings()[index % 10]);
                index++;
            }
            if (controlFlag) {
                break;
            }
        }
    }
}
