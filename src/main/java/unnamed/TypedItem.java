package unnamed;

public interface TypedItem {

    int getType();
}
