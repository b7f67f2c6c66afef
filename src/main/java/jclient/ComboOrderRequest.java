package jclient;

public class ComboOrderRequest {
}
