package elrelin;

//SHELL
public class PropertyProvider {
}
