package jclient.record;

public class OrderPanel {
}
