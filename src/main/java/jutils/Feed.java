package jutils;

public class Feed {
}
