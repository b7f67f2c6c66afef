package jclient;

public class BadgeIcon {
}
