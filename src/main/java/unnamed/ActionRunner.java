/*
 * Runs one of six small actions on its argument, chosen by kind and using the stored target. The
 * actions are: place one LayoutItem or a list of them on a Drawer at offset (0, 0), cancel an HTTP
 * Call, scale a number before handing it to another Transform2, set a ToggleState flag, or
 * transform an attached Layer with float values. Kind 3 returns whatever the wrapped transform
 * returns; every other kind returns Unit.INSTANCE.
 */
package unnamed;

import java.util.ArrayList;

import okhttp3.Call;

public final class ActionRunner implements Transform2 {
	/**
	 * Any value other than 0 to 4 falls to the Layer case in invoke.
	 */
	public final byte kind;
	/**
	 * Its expected type depends on kind, and a mismatch surfaces as a ClassCastException in
	 * invoke.
	 */
	public Object target;

	public ActionRunner(Object target, byte kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (this.kind) {
			case 0:
				Drawer.place((Drawer) obj, (LayoutItem) this.target, 0, 0);
				return Unit.INSTANCE;
			case 1:
				Drawer drawer = (Drawer) obj;
				ArrayList list = (ArrayList) this.target;
				// This is the last index. An empty list gives -1 and returns before any get;
				// otherwise the items are placed in order from index 0 through size.
				int size = list.size() - 1;
				if (size < 0) {
					return Unit.INSTANCE;
				}
				int i = 0;
				while (true) {
					Drawer.place(drawer, (LayoutItem) list.get(i), 0, 0);
					if (i == size) {
						return Unit.INSTANCE;
					}
					i++;
				}
			case 2:
				((Call) this.target).cancel();
				return Unit.INSTANCE;
			case 3:
				long longValue = ((Number) obj).longValue();
				// Integer division truncates, so 2,500,000 is passed on as 2.
				return ((Transform2) this.target).invoke(longValue / 1000000L);
			case 4:
				boolean booleanValue = ((Boolean) obj).booleanValue();
				ToggleState toggleState = (ToggleState) this.target;
				// The no-argument constructor leaves target null, and this check turns that
				// instance into a no-op.
				if (toggleState != null) {
					toggleState.enabled = booleanValue;
				}
				return Unit.INSTANCE;
			default:
				float[] values = ((FloatHolder) obj).values;
				Layer layer = (Layer) this.target;
				// Detached layers are skipped, so requireOwner only runs on an attached layer.
				if (layer.isAttached()) {
					LayerOwners.requireOwner(layer).transform(layer, values);
				}
				return Unit.INSTANCE;
		}
	}

	/**
	 * Builds a kind 4 runner with no target. Its invoke only unboxes the Boolean argument and then
	 * returns.
	 */
	public ActionRunner() {
		this.kind = (byte) 4;
	}
}
