package jclient.record;

public class RecordEntry {
}
