package jclient;

public class OrderSelection {
}
