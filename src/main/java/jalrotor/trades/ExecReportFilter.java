/*
 * Accepts only FIX execution reports, where tag 35 equals "8".
 */
package jalrotor.trades;

import jfix.ContractRef;

final class ExecReportFilter implements MessageFilter {
    @Override
    public boolean accepts(ContractRef message) {
        return "8".equals(message.getField(35));
    }
}
