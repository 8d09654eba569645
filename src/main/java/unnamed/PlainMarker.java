package unnamed;

public interface PlainMarker extends BaseMarker {
}
