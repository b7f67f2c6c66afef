package jclient;

public class ConversionException extends Exception {
    private static final long serialVersionUID = 1L;
}
