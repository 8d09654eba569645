/*
 * Contract for objects that store and return a MenuItemData.
 */
package unnamed;

public interface ItemDataHolder {
    void setItemData(MenuItemData itemData);
    MenuItemData getItemData();
}
