package jclient;

public class SubscriptionLog {
}
