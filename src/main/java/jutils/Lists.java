package jutils;

public class Lists {
}
