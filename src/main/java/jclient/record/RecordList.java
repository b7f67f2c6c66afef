package jclient.record;

public class RecordList {
}
