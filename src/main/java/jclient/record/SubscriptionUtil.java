package jclient.record;

public class SubscriptionUtil {
}
