package jclient;

public class JWatermark {
}
