package jclient.action;

public class FeatureUsageListener {
}
