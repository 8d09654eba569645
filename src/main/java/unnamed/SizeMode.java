/*
 * Three sizing kinds, in ordinal order: Fixed, Flex and Gap.
 */
package unnamed;

public enum SizeMode {
  Fixed,
  Flex,
  Gap
}
