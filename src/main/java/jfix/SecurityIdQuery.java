package jfix;

//SHELL
public class SecurityIdQuery {
}
