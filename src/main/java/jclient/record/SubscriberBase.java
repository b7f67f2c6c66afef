package jclient.record;

public class SubscriberBase {
}
