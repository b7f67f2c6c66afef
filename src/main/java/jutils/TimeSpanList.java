package jutils;

public class TimeSpanList {
}
