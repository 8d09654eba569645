/*
 * Kinds of section items: category title, placeholder text and emoji.
 */
package unnamed;

public enum SectionItemType {
    CATEGORY_TITLE,
    PLACEHOLDER_TEXT,
    EMOJI
}
