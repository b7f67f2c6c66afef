package jclient.record;

public class RecordSubscriber {
}
