package jutils;

public class DefaultExceptionHandler {
}
