package jclient;

public class OrderModel {
}
