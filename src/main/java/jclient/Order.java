package jclient;

public class Order {
}
