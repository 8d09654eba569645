package unnamed;

public final class ListItemsAdapter extends ItemsAdapterBase {
    public ListItemsAdapter(ItemSource source, int itemCount) {
        super(source, itemCount);
    }
}
