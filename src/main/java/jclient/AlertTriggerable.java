package jclient;

public class AlertTriggerable {
}
