package jclient.record;

public class TimeWindow {
}
