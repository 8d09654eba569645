package unnamed;

import com.vungle.warren.model.Placement;
import com.vungle.warren.persistence.Repository;

import java.util.ArrayList;

public final class PlacementLoader implements AdValueProvider {
    @Override
    public final Object provide(ArrayList arrayList, TokenRefreshListener listener) {
        return (Placement) ((Repository) arrayList.get(0)).load((String) arrayList.get(1), Placement.class).get();
    }
}
