package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class SelectionReflection {

    public static final Method positionSelectorMethod;

    public static final Method setNextSelectedPositionIntMethod;

    public static final Method setSelectedPositionIntMethod;
    public static final boolean reflectionReady;

    static {
        Method setSelectedPositionInt;
        Method positionSelector;
        Method setNextSelectedPositionInt;
        boolean reflectionReady2 = false;
        try {
            positionSelector = AbsListView.class.getDeclaredMethod("positionSelector", int.class, View.class, Boolean.TYPE, Float.TYPE, Float.TYPE);
            positionSelector.setAccessible(true);
            setSelectedPositionInt = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", int.class);
            setSelectedPositionInt.setAccessible(true);
            setNextSelectedPositionInt = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", int.class);
            setNextSelectedPositionInt.setAccessible(true);
            reflectionReady2 = true;
        } catch (NoSuchMethodException nsme) {
            nsme.printStackTrace();
            setNextSelectedPositionInt = null;
            positionSelector = null;
            setSelectedPositionInt = null;
        }
        positionSelectorMethod = positionSelector;
        setSelectedPositionIntMethod = setSelectedPositionInt;
        setNextSelectedPositionIntMethod = setNextSelectedPositionInt;
        reflectionReady = reflectionReady2;
    }
}
