package elrelin;

//SHELL
public class FixedData {
}
