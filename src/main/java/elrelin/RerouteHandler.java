package elrelin;

//SHELL
public class RerouteHandler {
}
