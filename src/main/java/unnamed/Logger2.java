package unnamed;

public interface Logger2 {
    void clear();

    void debug(String message);

    void error(String message);

    void warn(String message);
}
