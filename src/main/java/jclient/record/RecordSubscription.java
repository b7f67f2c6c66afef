package jclient.record;

public class RecordSubscription {
}
