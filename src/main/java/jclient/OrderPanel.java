package jclient;

public class OrderPanel {
}
