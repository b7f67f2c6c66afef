package jclient;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import jutils.ErrorLog;

/**
 * The account's market data subscription pages, opened in the user's browser at the address that
 * the system property subscriptions.url names.
 */
public class SubscriptionManager {
    public void open(boolean modal, String page, ContractInfo contract) {
        String base = System.getProperty("subscriptions.url");
        if (base == null) {
            ErrorLog.log("No address of the subscription manager (subscriptions.url)");
            return;
        }
        StringBuilder url = new StringBuilder(base);
        if (page != null) {
            url.append('/').append(page);
        }
        if (!ContractInfo.isEmpty(contract)) {
            url.append("?symbol=").append(URLEncoder.encode(contract.getName(), StandardCharsets.UTF_8));
        }
        AppContext.getInstance().openUrl(url.toString());
    }
}
