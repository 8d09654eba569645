package unnamed;

public interface CombinedSource extends BaseSource, Resolver {}
