package jutils;

public class JtsThread {
}
