/*
 * Two kinds of text: editable and static, one constant each.
 */
package unnamed;

public enum TextKind {
    EditableText,
    StaticText
}
