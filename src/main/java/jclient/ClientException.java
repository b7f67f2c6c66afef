package jclient;

public class ClientException extends Exception {
    private static final long serialVersionUID = 1L;
}
