package jutils;

public class TimeInterval {
}
