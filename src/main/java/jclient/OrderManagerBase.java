package jclient;

public class OrderManagerBase {
}
