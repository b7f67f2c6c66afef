/*
 * Help page bound to the RISK_NAVIGATOR_INTRO key, with no behaviour beyond HelpPage.
 */
package ia.portfolio;

import trader.common.HelpPage;

public class RiskNavigatorIntro extends HelpPage {

    public RiskNavigatorIntro() {
        super("RISK_NAVIGATOR_INTRO");
    }

}
