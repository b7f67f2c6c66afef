package jutils;

public class JtsTimer {
}
