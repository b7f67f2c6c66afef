package jclient;

public class ComboEcRequest {
}
