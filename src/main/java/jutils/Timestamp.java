package jutils;

public class Timestamp {
}
