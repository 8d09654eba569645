/*
 * Packs fourteen small coroutine tasks into one class; the tag chooses the task, and the captured
 * subject and extra supply its inputs. invoke calls create to get a fresh instance with the same
 * tag and captured values, then runs invokeSuspend on it with Unit. For tags 4, 5, 8, 9 and 12,
 * create passes the invoke argument on as subject. Each task body runs in one pass of
 * invokeSuspend after ResultUtils.checkResult on the incoming value. The tasks cover a network
 * check, EXIF-aware image sizing, config reads and listener fan-out, preference edits and a
 * blocking call tied to the scope's job.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

public final class ConfigTaskCoroutine extends ContinuationBase implements SuspendFunction2 {
	/**
	 * create copies the tag to each new instance, so an instance never changes task.
	 */
	public final byte tag;
	public Object subject;
	public final Object extra;

	/**
	 * Used by tags whose subject is known when the task is captured. The three-argument
	 * constructor leaves subject for create to fill in.
	 */
	public ConfigTaskCoroutine(Object subject, Object extra, Continuation2 continuation, byte b) {
		super(2, continuation);
		this.tag = b;
		this.subject = subject;
		this.extra = extra;
	}

	/**
	 * Tags 4, 5, 7, 8, 11 and 12 return the task's value; the rest discard it and return Unit. Tag
	 * 5 expects a ThrowableBase and tags 9 and 12 a ConfigSnapshot instead of a CoroutineScope.
	 */
	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (this.tag) {
			case 0:
				((ConfigTaskCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			case 1:
				((ConfigTaskCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			case 2:
				((ConfigTaskCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			case 3:
				((ConfigTaskCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			case 4:
				return ((ConfigTaskCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
			case 5:
				return ((ConfigTaskCoroutine) create((ThrowableBase) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
			case 6:
				((ConfigTaskCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			case 7:
				return ((ConfigTaskCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
			case 8:
				return ((ConfigTaskCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
			case 9:
				((ConfigTaskCoroutine) create((ConfigSnapshot) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			case 10:
				((ConfigTaskCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			case 11:
				return ((ConfigTaskCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
			case 12:
				return ((ConfigTaskCoroutine) create((ConfigSnapshot) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
			default:
				((ConfigTaskCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
		}
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		boolean z;
		boolean z2;
		boolean z3;
		switch (this.tag) {
			case 0:
				ResultUtils.checkResult(obj);
				NetworkState networkState = (NetworkState) this.subject;
				Distribution distribution = (Distribution) this.extra;
				Log2 log2 = (Log2) distribution.logger;
				Context context = (Context) distribution.context;
				// Defaults to online. It stays true when the permission is missing, when the
				// service is not a ConnectivityManager, or when the check throws.
				boolean z4 = true;
				// 0 is PackageManager.PERMISSION_GRANTED.
				if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
					try {
						Object systemService = context.getSystemService("connectivity");
						if (systemService instanceof ConnectivityManager) {
							Network activeNetwork = ((ConnectivityManager) systemService).getActiveNetwork();
							if (activeNetwork != null) {
								NetworkCapabilities networkCapabilities = ((ConnectivityManager) systemService).getNetworkCapabilities(activeNetwork);
								// Transports 1 and 0 are TRANSPORT_WIFI and TRANSPORT_CELLULAR.
								// Null capabilities, or any other transport, count as offline.
								if (networkCapabilities == null ? false : networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0)) {
									z3 = true;
								} else {
									z3 = false;
								}
								z4 = z3;
							} else {
								// No active network means offline.
								z4 = false;
							}
						} else {
							log2.debug("Service is not an instance of ConnectivityManager. Offline mode is not supported");
						}
					} catch (Throwable th) {
						log2.error("Error checking network connectivity: " + th.getMessage());
						log2.error(ThrowableUtils.stackTraceOf(th));
					}
				}
				networkState.status.offline = true ^ z4;
				return Unit.INSTANCE;
			case 1:
				ResultUtils.checkResult(obj);
				((StartupInitializer) this.subject).store.markDone((String) this.extra);
				return Unit.INSTANCE;
			case 2:
				ResultUtils.checkResult(obj);
				Reloader reloader = (Reloader) this.subject;
				Context context2 = (Context) this.extra;
				reloader.getClass();
				// Exception and LinkageError go to reportError. Any other Error propagates out of
				// the task.
				try {
					reloader.reload(context2);
				} catch (Exception e) {
					reloader.reportError(e);
				} catch (LinkageError e2) {
					reloader.reportError(e2);
				}
				return Unit.INSTANCE;
			case 3:
				ResultUtils.checkResult(obj);
				Activity activity = (Activity) this.subject;
				// A null activity skips the preload entirely.
				if (activity != null) {
					ConfigureViewModel configureViewModel = (ConfigureViewModel) this.extra;
					ActivityWrapper activityWrapper = new ActivityWrapper(activity);
					ConfigLoader configLoader = configureViewModel.dependencies;
					try {
						// The preload task named cas_preload is launched on the ads scope only
						// when isPremium and isAdAllowed both return true.
						if (configureViewModel.isPremium()) {
							AdsHelper ads = (AdsHelper) configLoader.adsLazy.getValue();
							ads.getClass();
							if (ads.isAdAllowed()) {
								TaskLauncher.launch(ads.scope, ads.context, "cas_preload", null, null, new SuspendTask(ads, activityWrapper, null, (byte) 0), 28);
							}
						}
					} catch (Exception e3) {
						// Exceptions thrown while checking or launching are logged and reported
						// under configure_ad_preload instead of failing the task.
						Log.w("ConfigureViewModel", "Ad preload failed", e3);
						configLoader.errorReporter().report("configure_ad_preload", e3);
					}
				}
				return Unit.INSTANCE;
			case 4:
				ResultUtils.checkResult(obj);
				File file = (File) this.extra;
				try {
					BitmapFactory.Options options = new BitmapFactory.Options();
					// inJustDecodeBounds fills outWidth and outHeight without decoding any pixels.
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(file.getAbsolutePath(), options);
					int i = new ExifReader(file.getAbsolutePath()).readOrientation();
					int i2 = options.outWidth;
					int i3 = options.outHeight;
					ExifOrientation exifOrientation;
					// EXIF orientations 2 to 8 map to a rotation in degrees plus a mirror flag.
					// Any other value, including 1, becomes NORMAL.
					switch (i) {
						case 2:
							exifOrientation = new ExifOrientation(0, true);
							break;
						case 3:
							exifOrientation = new ExifOrientation(180, false);
							break;
						case 4:
							exifOrientation = new ExifOrientation(180, true);
							break;
						case 5:
							exifOrientation = new ExifOrientation(90, true);
							break;
						case 6:
							exifOrientation = new ExifOrientation(90, false);
							break;
						case 7:
							exifOrientation = new ExifOrientation(270, true);
							break;
						case 8:
							exifOrientation = new ExifOrientation(270, false);
							break;
						default:
							exifOrientation = ExifOrientation.NORMAL;
							break;
					}
					short s = exifOrientation.degrees;
					// a quarter turn swaps width and height
					if (s != 90 && s != 270) {
						Integer num = i2;
						Integer num2 = i3;
						obj = new Pair(num, num2);
					} else {
						// For example, a 4000 by 3000 image with orientation 6 (90 degrees) yields
						// the pair (3000, 4000).
						Integer num3 = i3;
						Integer num4 = i2;
						obj = new Pair(num3, num4);
					}
				} catch (Throwable th2) {
					obj = new Failure(th2);
				}
				// Any Throwable raised while reading the bounds or the EXIF data makes the task
				// return null instead of a size.
				return !(obj instanceof Failure) ? obj : null;
			case 5:
				ResultUtils.checkResult(obj);
				ThrowableBase throwableBase = (ThrowableBase) this.subject;
				// True only for a RetryableError whose level is at or below the level of the error
				// in extra. Levels 2 against 3 give true; 4 against 3 gives false.
				if (!(throwableBase instanceof RetryableError) || throwableBase.level > ((ThrowableBase) this.extra).level) {
					z2 = false;
				} else {
					z2 = true;
				}
				return Boolean.valueOf(z2);
			case 6:
				ResultUtils.checkResult(obj);
				PrefsStore prefsStore = ((PrefsHolder) this.subject).store;
				String prefKey = (String) this.extra;
				prefsStore.getClass();
				// Removes prefKey from the backing store without returning the old value.
				prefsStore.delegate.remove(prefKey);
				return Unit.INSTANCE;
			case 7:
				ResultUtils.checkResult(obj);
				return ((PrefsStore) ((StoreHolder) this.subject).store).read((String) this.extra);
			case 8:
				CoroutineScope coroutineScope = (CoroutineScope) this.subject;
				ResultUtils.checkResult(obj);
				CoroutineContext coroutineContext = coroutineScope.getCoroutineContext();
				Clock2 clock2 = (Clock2) this.extra;
				try {
					// lets the InterruptedException handler below compile
					if (false) {
						throw (InterruptedException) null;
					}
					// Attaches the blocking context to the job of the scope passed to invoke, and
					// keeps the result of attach on blockingContext.job.
					BlockingContext blockingContext = new BlockingContext();
					blockingContext.job = Coroutines.attach(Coroutines.jobOf(coroutineContext), blockingContext);
					// wait until the interruption state allows running the block
					while (true) {
						Unsafe unsafe = UnsafeAccess.UNSAFE;
						long offset = BlockingContext.STATE_OFFSET;
						// States 0, 2 and 3 let the block run. For state 0 the loop repeats until
						// the compare-and-swap succeeds. Any other state goes to invalidState.
						int state = unsafe.getIntVolatile(blockingContext, offset);
						if (state != 0) {
							if (state != 2 && state != 3) {
								BlockingContext.invalidState(state);
								throw null;
							}
						} else if (!unsafe.compareAndSwapInt(blockingContext, offset, state, 0)) {
							continue;
						}
						// release runs whether clock2.invoke returns or throws.
						try {
							return clock2.invoke();
						} finally {
							blockingContext.release();
						}
					}
				} catch (InterruptedException e4) {
					// An interrupt is rethrown as CancellationException with the interrupt as its
					// cause, so callers see cancellation rather than a checked exception.
					throw (CancellationException) new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e4);
				}
			case 9:
				ResultUtils.checkResult(obj);
				((Transform2) this.extra).invoke((ConfigSnapshot) this.subject);
				return Unit.INSTANCE;
			case 10:
				ResultUtils.checkResult(obj);
				ConfigRepository configRepository = (ConfigRepository) this.subject;
				ConfigUpdate configUpdate = (ConfigUpdate) this.extra;
				Map map = configUpdate.values;
				long j2 = configUpdate.startMs;
				long j3 = configUpdate.endMs;
				ArrayList arrayList;
				// Key and listener-list pairs are collected while holding the repository lock. The
				// listeners are called only after the lock is released, so no callback runs under
				// it.
				synchronized (configRepository.lock) {
					LinkedHashMap linkedHashMap = configRepository.cache;
					arrayList = new ArrayList(linkedHashMap.size());
					Iterator it = linkedHashMap.entrySet().iterator();
					while (it.hasNext()) {
						Map.Entry entry = (Map.Entry) it.next();
						String configKey = (String) entry.getKey();
						List listeners = CollectionUtils.toList((Iterable) (List) entry.getValue());
						arrayList.add(new Pair(configKey, listeners));
					}
				}
				Iterator it2 = arrayList.iterator();
				while (it2.hasNext()) {
					Pair pair = (Pair) it2.next();
					String configKey2 = (String) pair.first;
					List<ConfigListener> listeners2 = (List) pair.second;
					// Each key gets the update's values filtered by filterFor. Every listener for
					// that key receives the same map, together with the update's startMs and
					// endMs.
					LinkedHashMap filterFor = ConfigRepository.filterFor(configKey2, map);
					for (ConfigListener configListener : listeners2) {
						configListener.onConfigUpdated(filterFor, j2, j3);
					}
				}
				return Unit.INSTANCE;
			case 11:
				ResultUtils.checkResult(obj);
				ConfigRepository configRepository2 = (ConfigRepository) this.subject;
				String str2 = (String) ((PurchaseRecord) this.extra).key;
				Log2 log22 = configRepository2.logger;
				try {
					LinkedHashMap readStored = configRepository2.readStored();
					// A null from readStored means nothing is stored, and the task returns null.
					if (readStored == null) {
						obj = null;
					} else {
						LinkedHashMap filterFor2 = ConfigRepository.filterFor(str2, readStored);
						String str3 = configRepository2.store.get(ConfigKeys.REMOTE_CONFIG_TIMESTAMP);
						// The timestamp stays 0 when no value is stored or parseLong returns null.
						long longValue = 0;
						if (str3 != null) {
							Long parseLong = StringMatcher.parseLong(str3);
							if (parseLong != null) {
								longValue = parseLong;
							}
						}
						StringBuilder sb = new StringBuilder("Retrieved stored config for ");
						sb.append(str2);
						sb.append(" with ");
						sb.append(filterFor2 != null ? filterFor2.size() : 0);
						sb.append(" properties");
						log22.debug(sb.toString());
						obj = new ConfigResult(filterFor2, longValue);
					}
				} catch (CancellationException e5) {
					throw e5;
				} catch (Throwable th3) {
					obj = new Failure(th3);
				}
				Throwable failure = Results.exceptionOrNull(obj);
				// A Failure is logged as a warning and replaced by null, so callers get either a
				// ConfigResult or null.
				if (failure != null) {
					log22.warn(StringConcat.builder("Failed to retrieve stored config data for ", str2, ": ").append(failure.getMessage()).toString());
					obj = null;
				}
				return (ConfigResult) obj;
			case 12:
				ResultUtils.checkResult(obj);
				// Collects the name of each preference key in the snapshot into list.
				Iterable keys = (Iterable) ((ConfigSnapshot) this.subject).settings().keySet();
				ArrayList list = new ArrayList(IterableUtils.collectionSizeOrDefault(keys, 10));
				for (PreferenceKey preferenceKey : (Iterable<PreferenceKey>) keys) {
					list.add(preferenceKey.name);
				}
				Iterable iterable3 = (Set) this.extra;
				// true for the shared empty set or when any requested key is missing
				if (iterable3 != EmptySets.INSTANCE) {
					z = false;
					// An empty collection other than the shared empty set gives false. Otherwise
					// the loop stops at the first missing key: requesting a and b when only a is
					// present gives true.
					if (!(iterable3 instanceof Collection) || !((Collection) iterable3).isEmpty()) {
						Iterator it3 = iterable3.iterator();
						while (true) {
							if (!it3.hasNext()) {
								break;
							} else if (!list.contains((String) it3.next())) {
								z = true;
								break;
							}
						}
					}
				} else {
					z = true;
				}
				return Boolean.valueOf(z);
			default:
				ResultUtils.checkResult(obj);
				// Tag 13 and any other tag end here. Once this purchase state has no purchases
				// left, its sku is removed from the owner's purchases.
				PurchaseState purchaseState = (PurchaseState) this.subject;
				if (purchaseState.purchases().isEmpty()) {
					RewardServer rewardServer = purchaseState.owner;
					rewardServer.purchases.remove(purchaseState.sku);
				}
				return Unit.INSTANCE;
		}
	}

	/**
	 * Rebuilds the coroutine for the same tag, with the captured values and the new continuation.
	 * Tags 4, 5, 8, 9 and 12 store the value passed in as subject; every other tag ignores it.
	 */
	@Override
	public final Continuation2 create(Object obj, Continuation2 continuation2) {
		switch (this.tag) {
			case 0:
				return new ConfigTaskCoroutine((NetworkState) this.subject, (Distribution) this.extra, continuation2, (byte) 0);
			case 1:
				return new ConfigTaskCoroutine((StartupInitializer) this.subject, (String) this.extra, continuation2, (byte) 1);
			case 2:
				return new ConfigTaskCoroutine((Reloader) this.subject, (Context) this.extra, continuation2, (byte) 2);
			case 3:
				return new ConfigTaskCoroutine((Activity) this.subject, (ConfigureViewModel) this.extra, continuation2, (byte) 3);
			case 4:
				ConfigTaskCoroutine configTaskCoroutine = new ConfigTaskCoroutine((File) this.extra, continuation2, (byte) 4);
				configTaskCoroutine.subject = obj;
				return configTaskCoroutine;
			case 5:
				ConfigTaskCoroutine configTaskCoroutine2 = new ConfigTaskCoroutine((ThrowableBase) this.extra, continuation2, (byte) 5);
				configTaskCoroutine2.subject = obj;
				return configTaskCoroutine2;
			case 6:
				return new ConfigTaskCoroutine((PrefsHolder) this.subject, (String) this.extra, continuation2, (byte) 6);
			case 7:
				return new ConfigTaskCoroutine((StoreHolder) this.subject, (String) this.extra, continuation2, (byte) 7);
			case 8:
				ConfigTaskCoroutine configTaskCoroutine3 = new ConfigTaskCoroutine((Clock2) this.extra, continuation2, (byte) 8);
				configTaskCoroutine3.subject = obj;
				return configTaskCoroutine3;
			case 9:
				ConfigTaskCoroutine configTaskCoroutine4 = new ConfigTaskCoroutine((Transform2) this.extra, continuation2, (byte) 9);
				configTaskCoroutine4.subject = obj;
				return configTaskCoroutine4;
			case 10:
				return new ConfigTaskCoroutine((ConfigRepository) this.subject, (ConfigUpdate) this.extra, continuation2, (byte) 10);
			case 11:
				return new ConfigTaskCoroutine((ConfigRepository) this.subject, (PurchaseRecord) this.extra, continuation2, (byte) 11);
			case 12:
				ConfigTaskCoroutine configTaskCoroutine5 = new ConfigTaskCoroutine((Set) this.extra, continuation2, (byte) 12);
				configTaskCoroutine5.subject = obj;
				return configTaskCoroutine5;
			default:
				// Casts extra to PurchaseScope, so the extra captured for tag 13 must be one.
				return new ConfigTaskCoroutine((PurchaseState) this.subject, (PurchaseScope) this.extra, continuation2, (byte) 13);
		}
	}

	/**
	 * subject stays null until create sets it from the invoke argument.
	 */
	public ConfigTaskCoroutine(Object extra, Continuation2 continuation, byte b) {
		super(2, continuation);
		this.tag = b;
		this.extra = extra;
	}
}
