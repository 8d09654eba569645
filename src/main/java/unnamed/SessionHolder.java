package unnamed;

public interface SessionHolder {

    void setSession(SessionData sessionData);

    SessionData getSession();
}
