package jclient.record;

public class RecordProvider {
}
