/*
 * Describes a request for one account's ideal or regular model data, with a fixed timeout of 4000
 * milliseconds. The requesting ValuationService is held through a WeakReference, so the request
 * does not keep it reachable. isModelExpired returns true once the service has been collected or
 * ValuationService.isExpired reports it expired.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;

import java.lang.ref.WeakReference;

import jclient.AccountRequest;
import jclient.TimedRequest;

final class ModelAccountRequest implements AccountRequest,TimedRequest {
    private final AccountSpec account;
    private final boolean ideal;
    private final WeakReference<ValuationService> modelRequesterRef;

    @Override
    public boolean isModelExpired() {
        ValuationService requester = modelRequesterRef.get();
        if (requester == null || ValuationService.isExpired(requester))
            return true;
        return false;
    }

    @Override
    public AccountSpec getAccount() {
        return account;
    }

    @Override
    public boolean isIdeal() {
        return ideal;
    }

    @Override
    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append("ModelAccountRequest: ").append(account);
        // For an ideal request the text ends in " isIdeal"; for a regular one it ends with the
        // account.
        sb.append(ideal ? " isIdeal" : "");
        return sb.toString();

    }

    @Override
    public long getTimeoutMillis() {
        return 4*1000;
    }

    ModelAccountRequest(ValuationService accountModelRequester, AccountSpec account, boolean isIdeal) {
        this.modelRequesterRef = new WeakReference<ValuationService>(accountModelRequester);
        this.account = account;
        this.ideal = isIdeal;
    }

    @Override
    public String toString() {
        return this.describe();
    }

}
