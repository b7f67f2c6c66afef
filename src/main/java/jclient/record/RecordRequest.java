package jclient.record;

public class RecordRequest {
}
