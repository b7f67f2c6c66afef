package jclient;

public class PendingItem {
}
