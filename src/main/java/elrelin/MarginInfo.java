package elrelin;

//SHELL
public class MarginInfo {
}
