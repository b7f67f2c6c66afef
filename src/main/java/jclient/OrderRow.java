package jclient;

public class OrderRow {
}
