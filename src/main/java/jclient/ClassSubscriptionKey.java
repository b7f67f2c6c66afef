package jclient;

public class ClassSubscriptionKey {
}
