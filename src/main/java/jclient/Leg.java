package jclient;

public class Leg {
}
