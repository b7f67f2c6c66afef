package feature.combo.position;

import jalrorio.ComboLeg;
import jalrorio.Leg;

import jalrotor.def.AccountSpec;

import jclient.AppContext;
import jclient.MarketDataContract;

import talrenex.PositionCalculator;

/**
 * Whether an account's positions let it trade a combo as it stands: the account must hold, of
 * each leg that the combo sells, at least the leg's ratio.
 */
public final class PositionCheck {
    /** The side of a sold leg. */
    private static final char SELL = '2';

    private PositionCheck() {
    }

    public static boolean allowed(MarketDataContract combo, AccountSpec spec) {
        PositionCalculator positions = AppContext.getInstance().getAccountModel().forSpec(spec);
        for (Leg leg : combo.getLegs()) {
            ComboLeg comboLeg = (ComboLeg) leg;
            if (comboLeg.getSide() != SELL) {
                continue;
            }
            double held = positions.quantity(comboLeg.getConid());
            if (held == Double.MAX_VALUE || held < comboLeg.getRatio()) {
                return false;
            }
        }
        return true;
    }
}
