package jfix;

//SHELL
public class LoginEvent {
}
