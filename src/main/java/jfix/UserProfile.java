package jfix;

//SHELL
public class UserProfile {
}
