package jclient;

public class SubscriptionLogImpl {
}
