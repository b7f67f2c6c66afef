package feature.ssoserver;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

import jclient.AppContext;
import jfix.Entitlement;

/**
 * A page of the account portal that the client opens through single sign-on, with the parameters
 * the page is opened with. The session's SSO handler performs it; the constants are the pages
 * that the client opens without further parameters.
 */
public final class SsoAction {
    public static final SsoAction TICKET = new SsoAction("TICKET");
    public static final SsoAction NEWS_SUBSCRIPTION = new SsoAction("NEWS_SUBSCRIPTION");
    public static final SsoAction SUBSCRIPTION_MANAGEMENT = new SsoAction("SUBSCRIPTION_MANAGEMENT");

    private final String m_page;
    private final Map<String, String> m_parameters;

    private SsoAction(String page) {
        this(page, Collections.<String, String>emptyMap());
    }

    private SsoAction(String page, Map<String, String> parameters) {
        m_page = page;
        m_parameters = Collections.unmodifiableMap(new LinkedHashMap<String, String>(parameters));
    }

    /** The portal page that this action opens. */
    public String getPage() {
        return m_page;
    }

    /** The parameters the page is opened with, in the order they were given. */
    public Map<String, String> getParameters() {
        return m_parameters;
    }

    /** The news subscription parameters for the given news source codes. */
    public static Map<String, String> forSources(Collection<String> sourceCodes) {
        return parameter("sources", sourceCodes);
    }

    /** The subscription management parameters for the given subscription ids. */
    public static Map<String, String> parameters(Collection<String> subscriptionIds) {
        return parameter("subscriptions", subscriptionIds);
    }

    /** The trading permissions page of the given accounts. */
    public static SsoAction forAccounts(Collection<?> accountIds) {
        return new SsoAction("TRADING_PERMISSIONS", parameter("accounts", accountIds));
    }

    /** The market data subscription page for the selected locations. */
    public static SsoAction create(Collection<?> locations) {
        return new SsoAction("MARKET_DATA_SUBSCRIPTION", parameter("locations", locations));
    }

    /** The subscription management page for the given subscriptions. */
    public static SsoAction fromSubscriptions(Collection<?> subscriptions) {
        return SUBSCRIPTION_MANAGEMENT.with(parameter("subscriptions", subscriptions));
    }

    /** The portal page with the given key, without parameters. */
    public static SsoAction of(String page) {
        return new SsoAction(page);
    }

    /** Opens the subscription page of the data that the entitlement stands for. */
    public static void open(Entitlement entitlement) {
        Entitlement.Vendor vendor = Entitlement.vendorOf(entitlement);
        Map<String, String> parameters = vendor == null
                ? Collections.<String, String>emptyMap()
                : Collections.singletonMap("vendor", vendor.getName());
        SUBSCRIPTION_MANAGEMENT.open(parameters);
    }

    /** Opens this page with the given parameters. */
    public void open(Map<String, String> parameters) {
        with(parameters).perform();
    }

    /** Opens this page with the given parameters. */
    public void perform(Map<String, String> parameters) {
        open(parameters);
    }

    /** Hands this action to the session's SSO handler. */
    public void perform() {
        AppContext.getInstance().getSsoHandler().execute(this);
    }

    private SsoAction with(Map<String, String> parameters) {
        Map<String, String> all = new LinkedHashMap<String, String>(m_parameters);
        all.putAll(parameters);
        return new SsoAction(m_page, all);
    }

    /** One parameter whose value lists the items sorted and comma separated, e.g. "A,B". */
    private static Map<String, String> parameter(String name, Collection<?> items) {
        TreeSet<String> sorted = new TreeSet<String>();
        if (items != null) {
            for (Object item : items) {
                sorted.add(String.valueOf(item));
            }
        }
        return Collections.singletonMap(name, String.join(",", sorted));
    }

    @Override
    public String toString() {
        return m_page + m_parameters;
    }
}
