package elrelin;

//SHELL
public class SecDefRequest {
}
