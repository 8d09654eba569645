package unnamed;

public final class KeyedMapView extends AbstractKeyedMap {
  public KeySetView cachedKeys;

  @Override
  public final EntrySetView buildPersistent() {
    return build();
  }
  
  @Override
  public final boolean containsKey(Object key) {
    return !(key instanceof androidx.compose.runtime.d) ? false : super.containsKey((androidx.compose.runtime.d) key);
  }
  
  @Override
  public final boolean containsValue(Object value) {
    return !(value instanceof Value) ? false : super.containsValue((Value) value);
  }
  
  @Override
  public final KeySetView build() {
    // a changed root node invalidates the cached map
    if (this.cachedKeys == null || this.node != this.cachedKeys.node) {
      this.ownership = new Marker((byte) 3);
      this.cachedKeys = new KeySetView(this.node, this.entryCount);
    } 
    return this.cachedKeys;
  }
  
  @Override
  public final Object get(Object key) {
    return !(key instanceof androidx.compose.runtime.d) ? null : (Value) super.get((androidx.compose.runtime.d) key);
  }
  
  @Override
  public final Object getOrDefault(Object key, Object defaultValue) {
    return !(key instanceof androidx.compose.runtime.d) ? defaultValue : (Value) super.getOrDefault((androidx.compose.runtime.d) key, (Value) defaultValue);
  }
  
  @Override
  public final Object remove(Object key) {
    return !(key instanceof androidx.compose.runtime.d) ? null : (Value) super.remove((androidx.compose.runtime.d) key);
  }
  
  public KeyedMapView(EntrySetView map) {
    super(map);
  }
}
