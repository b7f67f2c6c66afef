package jclient;

public class RequestHandle {
}
