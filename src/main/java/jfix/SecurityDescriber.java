/*
 * Formats and describes a contract as "symbol.localSymbol", taking the display name and most
 * description sections from the CfdSecType it wraps, so its output depends on that delegate's
 * hooks.
 */
package jfix;

import feature.description.DescriptionContext;
import feature.description.DescriptionField;
import feature.description.DescriptionResult;
import feature.description.DescriptionTitle;

import talrenex.Execution;

import trader.common.tag.TimeTagLabels;

class SecurityDescriber implements ContractFormatter {
    final CfdSecType delegate;

    SecurityDescriber(CfdSecType secType) {
        this.delegate = secType;
    }

    @Override
    public String format(SecurityInfo contract, boolean isExec, boolean includeCpty, boolean primExchCodes, boolean includeCurrency, SecType.FormatHint hint) {
        StringBuilder sb = new StringBuilder(50);
        sb.append(contract.getSymbol()).append(".");
        sb.append(contract.getLocalSymbol());
        if (isExec || includeCpty) {
            sb.append(" ");
            sb.append(delegate.getDisplayName());
        }

        return sb.toString();
    }

    @Override
    public String formatExecution(Execution exe) {
        StringBuilder sb = new StringBuilder(50);
        sb.append(exe.getSymbol()).append(".");
        sb.append(exe.getLocalSymbol());
        sb.append(" ");
        sb.append(delegate.getDisplayName());
        return sb.toString();
    }

    /**
     * Both flags are ignored, so this matches the one-argument overload: "symbol.localSymbol", a
     * space, then the display name.
     */
    @Override
    public String formatExecution(Execution exe, boolean isOption, boolean skipCpty) {
        StringBuilder sb = new StringBuilder(50);
        sb.append(exe.getSymbol()).append(".");
        sb.append(exe.getLocalSymbol());
        sb.append(" ");
        sb.append(delegate.getDisplayName());
        return sb.toString();
    }

    @Override
    public String formatShort(SecurityInfo contract) {
        // Gives the same "symbol.localSymbol" core as format, with no display name.
        return (new StringBuilder(contract.getSymbol())).append(".").append(contract.getLocalSymbol()).toString();
    }

    @Override
    public DescriptionResult describe(SecurityInfo contract, DescriptionContext context) {
        DescriptionResult result = new DescriptionResult(context);
        result.add(new DescriptionTitle(TimeTagLabels.SECURITY, TimeTagLabels.PAIR.format(new String[]{contract.getSymbol(), contract.getLocalSymbol()})));
        delegate.describeSubtitle(result,  contract);
        result.add(new DescriptionField(TimeTagLabels.SEC_TYPE, contract.getSecType().toString()));
        delegate.describeName(contract,  result);
        delegate.describeCommon(result,  contract);
        delegate.describeTail(result, contract);
        delegate.describeOwner(result, contract);
        result.add(new DescriptionField(TimeTagLabels.OWNER, contract.getOwner()));
        delegate.describeExtra(contract, result);
        return result;
    }
}
