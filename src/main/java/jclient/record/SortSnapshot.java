package jclient.record;

public class SortSnapshot {
}
