package jutils;

public class ServerTime {
}
