package jclient;

public class CancelRequest {
}
