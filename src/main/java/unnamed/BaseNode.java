package unnamed;

public abstract class BaseNode extends AbstractNode {}
