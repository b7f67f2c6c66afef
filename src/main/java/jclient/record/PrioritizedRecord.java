package jclient.record;

public class PrioritizedRecord {
}
