package jclient;

public class SubscriptionKey {
}
