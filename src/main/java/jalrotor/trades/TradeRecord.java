/*
 * A stored execution entry built from a FIX field map. The exec id, sending time, an optional
 * parent id, an optional account and an optional secondary id are read once in the constructor.
 * The parent id is returned by getReferenceId, while getParentExecId always returns null.
 * getSendingDate_ writes the fields back as tag=value text.
 */
package jalrotor.trades;

import jalrotor.def.AccountSpec;

import talrenex.AccountUtil;

import jfix.FixFieldMap;
import jfix.FixFields;

import jutils.ErrorLog;
import jutils.TradeCalendar;

public class TradeRecord implements StorageEntry {

	private String execId;
    private String secondaryId;
    private String sendingTime;
    private String parentExecId;
    private AccountSpec accountSpec;

    public TradeCalendar getSendingDate() {
        return TradeCalendar.parse(sendingTime);
    }

    public String getSecondaryExecutionId() {
        return secondaryId;
    }

	@Override
	public String getExecId() {
		return execId;
	}
    
	@Override
    public String getKey() {
		return AccountUtil.toExecKey(execId, false);
	}
	
	@Override
	public String getSendingTime() {
		return sendingTime;
	}

	@Override
	public String getReferenceId() {
		return parentExecId;
	}

	@Override
	public AccountSpec getAccountSpec() {
		return accountSpec;
	}

	@Override
	public String getParentExecId() {
		return null;
	}

	public TradeRecord(final FixFieldMap message) {
		this.execId = message.getString(17);
		// TransactTime (tag 60) is preferred, and SendingTime (tag 52) is used only when tag 60 is
		// absent.
		this.sendingTime = message.getString(60);
		if (sendingTime == null) {
		    sendingTime = message.getString(52);
		}
        if (message.containsKey(6631)) {
            parentExecId = message.getString(6631);
		}
        // An account is set only when tag 1 is present. When tag 6639 is also present, it takes
        // precedence.
        if (message.containsKey(1)) {
            if (message.containsKey(6639)) {
                accountSpec = new AccountSpec(AccountUtil.parseAccount(message.getString(6639)));
            } else {
                accountSpec = new AccountSpec(AccountUtil.parseAccount(message.getString(1)));
            }
        }
        if (message.containsKey(99997)) {
            secondaryId = message.getString(99997);
        }
	}

    /**
     * Builds a FIX-like text of the record fields.
     */
    public String getSendingDate_() {
        // Fields are joined by FixFields.SEPARATOR, with no separator after the last one. For exec
        // id E1, sending time T, no parent and no account, the text is 40=A, 17=E1, 52=T and 1=
        // joined by that separator.
        StringBuilder buffer = new StringBuilder();
        buffer.append(40);
        buffer.append('=');
        buffer.append("A");
        buffer.append(FixFields.SEPARATOR);
        buffer.append(17);
        buffer.append('=');
        buffer.append(execId);
        buffer.append(FixFields.SEPARATOR);
        buffer.append(52);
        buffer.append('=');
        buffer.append(sendingTime);
        buffer.append(FixFields.SEPARATOR);
        if (parentExecId != null) {
            buffer.append(6631);
            buffer.append('=');
            buffer.append(parentExecId);
            buffer.append(FixFields.SEPARATOR);
        }
        buffer.append(1);
        buffer.append('=');
        buffer.append(ErrorLog.isNull(accountSpec) ? "" : accountSpec.getAccountCode());
        return buffer.toString();
    }
}
