package jclient;

public class Position {
}
