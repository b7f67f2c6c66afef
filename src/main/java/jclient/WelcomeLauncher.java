package jclient;

public class WelcomeLauncher {
}
