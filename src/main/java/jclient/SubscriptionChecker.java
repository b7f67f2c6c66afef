package jclient;

public class SubscriptionChecker {
}
