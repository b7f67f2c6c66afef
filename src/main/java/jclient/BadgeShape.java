package jclient;

public class BadgeShape {
}
