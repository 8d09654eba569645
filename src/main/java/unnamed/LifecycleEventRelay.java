package unnamed;

public final class LifecycleEventRelay implements LifecycleObserver {

	public final byte kind;
	public final Object target;
	public final Object delegate;

	public LifecycleEventRelay(FullLifecycleObserver observer, LifecycleObserver next) {
		kind = 0;
		this.target = observer;
		this.delegate = next;
	}

	@Override
	public final void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
		byte kindV = kind;
		Object delegateV = delegate;
		Object target = this.target;
		switch (kindV) {
			case 0: {
				FullLifecycleObserver observer = (FullLifecycleObserver) target;
				switch (event) {
					case ON_CREATE: {
						observer.onCreate(owner);
						break;
					}
					case ON_START: {
						observer.onStart(owner);
						break;
					}
					case ON_RESUME: {
						observer.onResume(owner);
						break;
					}
					case ON_PAUSE: {
						observer.onPause(owner);
						break;
					}
					case ON_STOP: {
						observer.onStop(owner);
						break;
					}
					case ON_DESTROY: {
						observer.onDestroy(owner);
						break;
					}
					case ON_ANY: {
						Logger3.reportError("ON_ANY must not been send by anybody");
						return;
					}
					default:
						com.inmobi.media.kp.c();
						return;
				}

				LifecycleObserver next = (LifecycleObserver) delegateV;
				if (next != null) {
					next.onStateChanged(owner, event);
				}
				return;
			}
			default: {
				LifecycleCallbacks callbacks = (LifecycleCallbacks) target;
				switch (event) {
					case ON_START: {
						callbacks.onStart();
						break;
					}
					case ON_STOP: {
						callbacks.onStop();
						break;
					}
					case ON_DESTROY: {
						callbacks.onDestroy();
						((ObserverRegistry) delegateV).removeObserver(this);
						break;
					}
					default:
						break;
				}

				return;
			}
		}
	}

	public LifecycleEventRelay(LifecycleCallbacks callbacks, LifecycleOptions options, ObserverRegistry registry) {
		kind = 1;

		this.target = callbacks;
		this.delegate = registry;
	}
}
