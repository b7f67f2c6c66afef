package jutils;

public class ChangeSupport {
}
