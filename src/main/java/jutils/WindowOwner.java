package jutils;

public class WindowOwner {
}
