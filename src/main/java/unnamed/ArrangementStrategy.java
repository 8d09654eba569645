package unnamed;

import androidx.compose.ui.unit.Density;

public interface ArrangementStrategy {

    default float getSpacing() {
        return 0.0f;
    }

    void arrange(Density density, int totalSizePx, int[] sizes, int[] outPositions);
}
