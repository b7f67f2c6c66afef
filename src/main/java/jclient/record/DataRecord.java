package jclient.record;

public class DataRecord {
}
