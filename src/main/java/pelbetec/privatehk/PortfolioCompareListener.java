/*
 * Compares two portfolio snapshots and logs one report. execute receives the first snapshot and
 * asks the service to load the named portfolio; PortfolioCallback then calls compareSnapshots with
 * both. Rows cover every position id and group found in either snapshot.
 */
package pelbetec.privatehk;

import java.util.HashSet;
import java.util.Set;

import jalrotor.models.Callback;

import jmarketrules.MarketRule;

import portfolio.model.PortfolioSnapshot;
import portfolio.model.ValuationService;

class PortfolioCompareListener  implements Callback<PortfolioSnapshot>
{

    final ValuationService service;
    final String portfolioName;
    final  SimulationMgr.ComparePortfolios owner;

    PortfolioCompareListener(SimulationMgr.ComparePortfolios owner, ValuationService service, String portfolioName) {
        this.owner = owner;
        this.service = service;
        this.portfolioName = portfolioName;
    }

    @Override
    public void execute(PortfolioSnapshot snapshot) {
        this.service.load(this.portfolioName, new PortfolioCallback(this, snapshot));
    }

    void compareSnapshots(PortfolioSnapshot first, PortfolioSnapshot second) {
        boolean controlFlag = PrivateHotkeyAction.controlFlag;
        // Union of both snapshots' ids, so a position held in only one still gets a row; HashSet
        // gives the rows no fixed order.
        Set ids = new HashSet<>(first.positionIds());
        ids.addAll(second.positionIds());
        double firstNlv = first.netLiquidationValue();
        double secondNlv = second.netLiquidationValue();
        // The header labels the first snapshot's value global nlv and the second's ideal nlv.
        StringBuilder builder = new StringBuilder(String.format("\n\nglobal nlv = %s, ideal nlv = %s\n", firstNlv, secondNlv));
        for (Integer id : (Set<Integer>) ids) {
            MarketRule firstRule = first.marketRule(id.intValue());
            MarketRule secondRule = second.marketRule(id.intValue());
            double firstValue = first.positionValue(id.intValue());
            double secondValue = second.positionValue(id.intValue());
            // Each share is value over that snapshot's NLV: 250 in a 1000 NLV portfolio shows
            // 0.25, and a zero NLV gives Infinity or NaN from double division.
            builder.append(String.format("%8s, %8s,%8s, %8s, %8s, %8s, %8s\n", id, firstRule, firstValue,
                    firstValue / firstNlv, secondRule, secondValue, secondValue / secondNlv));
            if (controlFlag) {
                break;
            }
        }
        Set groups = new HashSet<>(first.groupNames());
        groups.addAll(second.groupNames());
        for (String group : (Set<String>) groups) {
            double firstQuantity = first.groupQuantity(group);
            double secondQuantity = second.groupQuantity(group);
            double firstValue = first.groupValue(group);
            double secondValue = second.groupValue(group);
            // Group rows use %f, so numbers print with six decimals, while position rows print
            // doubles through %s.
            builder.append(String.format("%8s, %8f, %8f, %f, %8f, %8f, %8f\n", group, firstQuantity, firstValue,
                    firstValue / firstNlv, secondQuantity, secondValue, secondValue / secondNlv));
            if (controlFlag) {
                return;
            }
            if (controlFlag) {
                break;
            }
        }
        builder.append(String.format("----------------%s---------------", this.portfolioName));
        // Written as a single log entry, closed by a dashed line naming the portfolio.
        this.owner.log().write(builder.toString());
    }
}
