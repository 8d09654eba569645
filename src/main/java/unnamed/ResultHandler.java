package unnamed;

public interface ResultHandler
{
  public abstract boolean handleEvent(ResultEvent event);

  public abstract boolean handleException(Exception e);
}
