package jclient;

public class OrderFields {
}
