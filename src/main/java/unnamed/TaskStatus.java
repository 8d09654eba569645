package unnamed;

public enum TaskStatus {
    DONE,
    ACTIVE,
    PENDING;

    TaskStatus() {}
}
