package unnamed;

public enum RedirectResult {
    None,
    Cancelled,
    Redirected,
    RedirectCancelled
}
