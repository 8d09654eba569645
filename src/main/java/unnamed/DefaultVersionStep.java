/*
 * Singleton step that takes the VersionValue at depth 0 of the destination stack and adds it to
 * both the raw-value sink and the set arrays of the literal tables.
 */
package unnamed;

public final class DefaultVersionStep extends VersionStep {
  public static final DefaultVersionStep INSTANCE = new DefaultVersionStep(0, 1, 1);

  @Override
  public final void apply(ValueStack dest, StepConverter converter, StepParser parser, LiteralTables literals, PrefixDialect prefixDialect) {
    // Each cast fails with ClassCastException if the stack entry or a table has a different type.
    VersionValue version = (VersionValue) dest.peek(0);

    RawValueSink raw = (RawValueSink) literals.rawValues;
    raw.add(version);

    SetArrays sqlShell = (SetArrays) literals.setArrays;
    sqlShell.add(version);
  }

  public DefaultVersionStep(int first, int second, int third) {
    super(first, second, third);
  }


}
