package jclient.record;

public class RecordSwitch {
}
