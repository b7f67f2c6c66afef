package jutils;

public class ErrorReporter {
}
