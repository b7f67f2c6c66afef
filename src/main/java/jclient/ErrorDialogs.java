package jclient;

public class ErrorDialogs {
}
