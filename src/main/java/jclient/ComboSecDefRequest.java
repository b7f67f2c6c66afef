package jclient;

public class ComboSecDefRequest {
}
