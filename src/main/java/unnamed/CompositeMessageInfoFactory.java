/*
 * Answers for a message class by asking each wrapped factory in array order. The first factory
 * that supports the class builds its MessageInfo; if none does, createMessageInfo reports the
 * failure through Failures.raise with the class name.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements MessageInfoFactory {
  public MessageInfoFactory[] factories;

  @Override
  public final MessageInfo createMessageInfo(Class c) {
	for (MessageInfoFactory factory : factories) {
	  if (factory.isSupported(c)) {
		return factory.createMessageInfo(c);
	  }
	}
	Failures.raise("No factory is available for message type: ".concat(c.getName()));
	return null;
  }

  @Override
  public final boolean isSupported(Class c) {
	for (MessageInfoFactory factory : factories) {
	  if (factory.isSupported(c)) {
		return true;
	  }
	}
	return false;
  }
}
