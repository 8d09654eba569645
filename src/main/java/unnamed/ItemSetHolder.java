package unnamed;

public final class ItemSetHolder implements ItemContainer {
    public final Item[] items;

    public ItemSetHolder(Item[] items) {
        this.items = items;
    }

    public final Item[] getItems() {
        return this.items;
    }
}
