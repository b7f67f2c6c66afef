package jutils;

public class TimeSpan {
}
