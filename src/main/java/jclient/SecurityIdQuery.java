package jclient;

public class SecurityIdQuery {
}
