package unnamed;

public final class DoubleCheckProvider implements Provider
{
  public static final Object uninitialized = new Object();
  public volatile Provider provider;
  public volatile Object instance;

  /**
   * Wraps the given Provider by DoubleCheckProvider if the given Provider is not an instance of
   * {@code DoubleCheckProvider}.
   * 
   * @param delegate the provider to wrap.
   * @return the {@code Provider} instance to use.
   */
  public static Provider of(Provider delegate)
  {
    if ((delegate instanceof DoubleCheckProvider)) {
      return delegate;
    }
    DoubleCheckProvider dp = new DoubleCheckProvider();
    dp.instance = uninitialized;
    dp.provider = delegate;
    return dp;
  }

  @Override
  public final Object get()
  {
    Object result = this.instance;
    if (result == uninitialized) {
      synchronized (this) {
        result = this.instance;
        if (result == uninitialized) {
          result = this.provider.get();

          Object currentInstance = this.instance;
          if ((currentInstance != uninitialized) && (currentInstance != result)) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
          }
          this.instance = result;

          this.provider = null;
        }
      }
    }

    return result;
  }
}
