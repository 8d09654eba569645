/*
 * SwitchedLambda packs many unrelated one-argument callbacks into a single Transform2 class. Each
 * instance holds a byte id and two captured objects, and invoke switches on the id to pick a
 * branch that casts the captures and the argument to that branch's own types. The branches cover
 * drawing, font resolution, navigation, lifecycle observers, HTTP request building, paywall state
 * and registration with pollers. Several branches perform a side effect and then return another
 * lambda object (DeferredLambda, ActionLambda or NoopLambda) instead of Unit. Branch 27 creates a
 * branch-25 instance, so instances of this class also produce one another.
 */
package unnamed;

import android.graphics.Typeface;

import belrovo.photoenhancer.navigation.HomeRoute;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.cache.DiskLruCache;

public final class SwitchedLambda implements Transform2 {
	/**
	 * Chooses the branch in invoke; any value without its own case, including negatives, runs the
	 * default branch.
	 */
	public final byte id;
	public final Object firstCapture;
	public final Object secondCapture;

	/**
	 * Captures are stored unchecked. A capture whose type does not fit the id's branch fails only
	 * later, with a ClassCastException inside invoke.
	 */
	public SwitchedLambda(Object firstCapture, Object secondCapture, byte id) {
		this.id = id;
		this.firstCapture = firstCapture;
		this.secondCapture = secondCapture;
	}

	// Case 22 captures only the range and the node; the holder is not kept.
	public SwitchedLambda(ItemStateHolder holder, ItemRange range, NodeHolder node) {
		// Fixed to 22, so invoke reads firstCapture as the ItemRange and secondCapture as the
		// NodeHolder, in that order.
		this.id = 22;
		this.firstCapture = range;
		this.secondCapture = node;
	}

	@Override
	public final Object invoke(Object it) {
		switch (id) {
			case 0: {
				BindingTarget target = (BindingTarget) firstCapture;
				Binding binding = (BidirectionalBinding) secondCapture;
				Signal signal = (Signal) it;
				Connector connector = target.connector;
				// A connector takes the right-hand binding; without one, the fallback gets the
				// left-hand binding instead.
				if (connector != null) {
					Connector.attach(connector, binding.rightBinding);
				} else {
					Fallback fallback = target.fallback;
					// With neither a connector nor a fallback, the branch warns and returns null,
					// so callers get no DeferredLambda in that case.
					if (fallback == null) {
						Logger3.warn("Unreachable");
						return null;
					}
					fallback.handle(binding.leftBinding);
				}
				return new DeferredLambda(target, binding, (byte) 0);
			}
			case 1: {
				Placeable placeable = (Placeable) firstCapture;
				SizeAnimation animation = (SizeAnimation) secondCapture;
				DrawScope.drawPlaceable((DrawScope) it, placeable, 0, 0, animation.throughTo, 4);
				return Unit.INSTANCE;
			}
			case 2: {
				TextLayout layout = (TextLayout) firstCapture;
				TextStyle style = (TextStyle) secondCapture;
				Canvas canvas = (Canvas) it;
				canvas.save();
				TextPainter.paint(canvas, layout, style, 0.0f, null, 60);
				return Unit.INSTANCE;
			}
			case 3: {
				DiskLruCache cache = (DiskLruCache) firstCapture;
				DiskLruCache.Editor editor = (DiskLruCache.Editor) secondCapture;
				IOException e = (IOException) it;
				// The editor call runs while holding the cache's monitor, so it is serialized with
				// any other code that synchronizes on the same cache; the IOException argument is
				// not used.
				synchronized (cache) {
					editor.c();
				}
				return Unit.INSTANCE;
			}
			case 4: {
				LoaderState state = (LoaderState) firstCapture;
				LoadRequest request = (LoadRequest) secondCapture;
				Transform2 callback = (Transform2) it;
				CoroutineScopeHolder scopeHolder = state.holder;
				Loader loader = state.loader;
				BranchingLambda lambda = state.branch;
				FontFamilies family = request.family;
				int style = request.style;
				FontVariation variation = request.variation;
				Object result;
				// Only a ResolvedFontList is matched against its own font list; any other family
				// leaves result null and is loaded by the fallback after this block.
				if (!(family instanceof ResolvedFontList)) {
					result = null;
				} else {
					List fonts = ((ResolvedFontList) family).fonts;
					ArrayList matchingFonts = new ArrayList(fonts.size());
					int count = fonts.size();
					for (int i = 0; i < count; i++) {
						Object font = fonts.get(i);
						// The style test does not depend on the font. A nonzero style therefore
						// keeps nothing here and also empties byStyle below, leaving the full font
						// list as candidates.
						if (Extensions.same(((FontEntry) font).variation(), variation) && style == 0) {
							matchingFonts.add(font);
						}
					}

					// No exact match: fall back to the fonts with the closest weight.
					if (matchingFonts.isEmpty()) {
						ArrayList byStyle = new ArrayList(fonts.size());
						int count2 = fonts.size();
						for (int i = 0; i < count2; i++) {
							Object font = fonts.get(i);
							((FontEntry) font).getClass();
							if (style == 0) {
								byStyle.add(font);
							}
						}

						List candidates;
						if (!byStyle.isEmpty()) {
							candidates = byStyle;
						} else {
							candidates = fonts;
						}
						// The comparisons against WEIGHT_TAG and DEFAULT select one of three
						// weight searches. Each search tracks best, the closest weight below the
						// target, and bestAbove, the closest weight above it; an exact weight sets
						// both and stops the scan. The three searches differ only in which of the
						// two wins and in which weights they consider.
						int compared = variation.compareTo(FontVariation.WEIGHT_TAG);
						int targetWeight = variation.weight;
						// Below WEIGHT_TAG the closest lighter weight wins. Taking
						// Extensions.compare as numeric order, candidates of weight 300, 400 and
						// 700 with a target of 500 give best 400 and bestAbove 700, so the fonts
						// of weight 400 are kept.
						if (compared < 0) {
							FontVariation best = null;
							FontVariation bestAbove = null;
							int count3 = candidates.size();
							for (int i = 0; i < count3; i++) {
								FontVariation v = ((FontEntry) candidates.get(i)).variation();
								int w = v.weight;
								if (Extensions.compare(w, targetWeight) < 0) {
									if (best == null || Extensions.compare(w, best.weight) > 0) {
										best = v;
									}
								} else {
									if (Extensions.compare(w, targetWeight) <= 0) {
										best = v;
										bestAbove = best;
										break;
									}
									if (bestAbove == null || Extensions.compare(w, bestAbove.weight) < 0) {
										bestAbove = v;
									}
								}
							}
							// bestAbove is used only when no candidate is lighter than the target.
							if (best == null) {
								best = bestAbove;
							}
							matchingFonts = new ArrayList(candidates.size());
							int count4 = candidates.size();
							for (int i = 0; i < count4; i++) {
								Object candidate = candidates.get(i);
								if (Extensions.same(((FontEntry) candidate).variation(), best)) {
									matchingFonts.add(candidate);
								}
							}
						} else {
							FontVariation upperLimit = FontVariation.DEFAULT;
							// Above DEFAULT the closest heavier weight wins instead; with the same
							// 300, 400 and 700 candidates and a target of 500, the fonts of weight
							// 700 are kept.
							if (variation.compareTo(upperLimit) > 0) {
								FontVariation best = null;
								FontVariation bestAbove = null;
								int count5 = candidates.size();
								for (int i = 0; i < count5; i++) {
									FontVariation v = ((FontEntry) candidates.get(i)).variation();
									int w = v.weight;
									if (Extensions.compare(w, targetWeight) < 0) {
										if (best == null || Extensions.compare(w, best.weight) > 0) {
											best = v;
										}
									} else {
										if (Extensions.compare(w, targetWeight) <= 0) {
											best = v;
											bestAbove = best;
											break;
										}
										if (bestAbove == null || Extensions.compare(w, bestAbove.weight) < 0) {
											bestAbove = v;
										}
									}
								}
								if (bestAbove != null) {
									best = bestAbove;
								}
								matchingFonts = new ArrayList(candidates.size());
								int count6 = candidates.size();
								for (int i = 0; i < count6; i++) {
									Object candidate = candidates.get(i);
									if (Extensions.same(((FontEntry) candidate).variation(), best)) {
										matchingFonts.add(candidate);
									}
								}
							} else {
								// Between the two limits, the search first looks only at weights
								// up to DEFAULT's weight, preferring the closest heavier one.
								FontVariation best = null;
								FontVariation bestAbove = null;
								int count7 = candidates.size();
								for (int i = 0; i < count7; i++) {
									FontVariation v = ((FontEntry) candidates.get(i)).variation();
									if (Extensions.compare(v.weight, upperLimit.weight) <= 0) {
										int w = v.weight;
										if (Extensions.compare(w, targetWeight) < 0) {
											if (best == null || Extensions.compare(w, best.weight) > 0) {
												best = v;
											}
										} else {
											if (Extensions.compare(w, targetWeight) <= 0) {
												best = v;
												bestAbove = best;
												break;
											}
											if (bestAbove == null || Extensions.compare(w, bestAbove.weight) < 0) {
												bestAbove = v;
											}
										}
									}
								}
								if (bestAbove != null) {
									best = bestAbove;
								}
								matchingFonts = new ArrayList(candidates.size());
								int count8 = candidates.size();
								for (int i = 0; i < count8; i++) {
									Object candidate = candidates.get(i);
									if (Extensions.same(((FontEntry) candidate).variation(), best)) {
										matchingFonts.add(candidate);
									}
								}

								// If that found nothing, the search is repeated over weights from
								// DEFAULT's weight upward, again preferring the closest heavier
								// one.
								if (matchingFonts.isEmpty()) {
									FontVariation lowerLimit = FontVariation.DEFAULT;
									int count9 = candidates.size();
									best = null;
									bestAbove = null;
									for (int i = 0; i < count9; i++) {
										FontVariation v = ((FontEntry) candidates.get(i)).variation();
										if (lowerLimit == null || Extensions.compare(v.weight, lowerLimit.weight) >= 0) {
											int w = v.weight;
											if (Extensions.compare(w, targetWeight) < 0) {
												if (best == null || Extensions.compare(w, best.weight) > 0) {
													best = v;
												}
											} else {
												if (Extensions.compare(w, targetWeight) <= 0) {
													best = v;
													bestAbove = best;
													break;
												}
												if (bestAbove == null || Extensions.compare(w, bestAbove.weight) < 0) {
													bestAbove = v;
												}
											}
										}
									}
									if (bestAbove != null) {
										best = bestAbove;
									}
									matchingFonts = new ArrayList(candidates.size());
									int count10 = candidates.size();
									for (int i = 0; i < count10; i++) {
										Object candidate = candidates.get(i);
										if (Extensions.same(((FontEntry) candidate).variation(), best)) {
											matchingFonts.add(candidate);
										}
									}
								}
							}
						}
					}

					// The resolver splits the matched fonts into a list still to be loaded (first)
					// and a value already resolved (second). A null list means nothing is pending,
					// so the resolved value is wrapped directly.
					AnalyticsProperty resolvedResult = FontResolver.resolve(matchingFonts, request, scopeHolder.owner, loader, lambda);
					List loadingFonts = (List) resolvedResult.first;
					Object resolved = resolvedResult.second;
					if (loadingFonts == null) {
						result = new FontResult(resolved, true);
					} else {
						// Pending fonts go to a ValueProcessor that also receives the invoke
						// argument as its callback. A coroutine is launched on the holder's scope
						// with that processor, and the same processor is returned wrapped in a
						// PendingFontResult.
						ValueProcessor fontSet = new ValueProcessor(loadingFonts, resolved, request, scopeHolder.owner, callback, loader);
						Coroutines2.launch(scopeHolder.scope, null, new SuspendTask3(fontSet, null, (byte) 10), 1);
						result = new PendingFontResult(fontSet);
					}
				}

				// Fallback for families that were not a ResolvedFontList: null and default
				// families use the default loader, named families the named loader, and wrappers
				// their source's typeface. Any other family logs a warning, and the branch returns
				// null.
				if (result == null) {
					FontLoader fontLoader = (FontLoader) state.environment.fontLoader;
					FontResult loaded;
					if (family == null || family instanceof DefaultFontFamily) {
						Typeface typeface = fontLoader.loadDefault(variation, style);
						loaded = new FontResult(typeface, true);
					} else if (family instanceof NamedFontFamily) {
						Typeface typeface = fontLoader.loadFamily((NamedFontFamily) family, variation, style);
						loaded = new FontResult(typeface, true);
					} else if (family instanceof FontFamilyWrapper) {
						Typeface typeface = ((FontFamilyWrapper) family).source().typeface();
						loaded = new FontResult(typeface, true);
					} else {
						loaded = null;
					}

					if (loaded != null) {
						result = loaded;
					} else {
						Logger3.warn("Could not load font");
						result = null;
					}
				}
				return result;
			}
			case 5: {
				MainDispatcher dispatcher = (MainDispatcher) firstCapture;
				RemovableTask task = (RemovableTask) secondCapture;
				Throwable cause = (Throwable) it;
				// Removes pending posts of the task from the dispatcher's handler; the Throwable
				// argument is ignored.
				dispatcher.handler.removeCallbacks(task);
				return Unit.INSTANCE;
			}
			case 6: {
				ItemCollector collector = (ItemCollector) firstCapture;
				RenderContext context = (RenderContext) secondCapture;
				LazyListBuilder builder = (LazyListBuilder) it;
				builder.getClass();
				// The same items list is given to the key, type and content lambdas, while its
				// size is read once here, so addItems gets the count as it is at this moment.
				ArrayList items = collector.items;
				DynamicKey dynamicKey = new DynamicKey((byte) 27);
				int size = items.size();
				ItemKeyLambda itemKey = new ItemKeyLambda(dynamicKey, items, (byte) 2);
				ItemTypeLambda itemType = new ItemTypeLambda(items, (byte) 3);
				ItemContentLambda itemContent = new ItemContentLambda(items, collector, context);
				builder.addItems(size, itemKey, itemType, new ComposableLambda2(2039820996, itemContent, true));
				return Unit.INSTANCE;
			}
			case 7: {
				StateUpdater updater = (StateUpdater) firstCapture;
				AnimatedFloatState state = (AnimatedFloatState) secondCapture;
				Signal signal = (Signal) it;
				// The animator is started before the flag is set to true; the returned
				// DeferredLambda carries the same updater and state.
				updater.animator.start(state);
				((SnapshotStateValue) updater.flag).setValue(Boolean.TRUE);
				return new DeferredLambda(updater, state, (byte) 1);
			}
			case 8: {
				ItemStateSetter stateHolder = (ItemStateSetter) firstCapture;
				Object value = secondCapture;
				Signal signal = (Signal) it;
				stateHolder.stateHolder.set(value);
				return new DeferredLambda(stateHolder, value, (byte) 2);
			}
			case 9: {
				StateRegistry registry = (StateRegistry) firstCapture;
				StateHolder2 holder = (StateHolder2) secondCapture;
				Map items = (Map) it;
				return new ItemStateSetter(registry, items, holder);
			}
			case 10: {
				List items = (List) firstCapture;
				ItemSort sort = (ItemSort) secondCapture;
				DrawScope drawScope = (DrawScope) it;
				// Delay2.collect may return null, in which case nothing is drawn. Each entry pairs
				// a placeable with an optional offset supplier, and a missing supplier draws at
				// packed offset 0.
				ArrayList sorted = Delay2.collect(items, sort.key);
				if (sorted != null) {
					int count = sorted.size();
					for (int i = 0; i < count; i++) {
						AnalyticsProperty item = (AnalyticsProperty) sorted.get(i);
						Placeable placeable = (Placeable) item.first;
						Callback2 offset = (Callback2) item.second;
						DrawScope.drawLayer(drawScope, placeable, offset != null ? ((Vector2) offset.invoke()).packed : 0L);
					}
				}
				return Unit.INSTANCE;
			}
			case 11: {
				NavigationController controller = (NavigationController) firstCapture;
				NavHost host = (NavHost) secondCapture;
				NavEvent event = (NavEvent) it;
				event.getClass();
				// Events with a route navigate to that route, the start event goes to the named
				// after-onboarding route, and the end event goes to the home route through the
				// host. Any other event takes the last branch and returns null rather than Unit.
				if (event instanceof NavEventWithRoute) {
					NavRoute route = ((NavEventWithRoute) event).route;
					NavigationController.navigate(controller, new NavigateRoute(route), null, 4);
				} else if (event.equals(NavEventStart.INSTANCE)) {
					NavigationController.navigate(controller, new NamedRoute("AFTER_ONBOARDING"), null, 6);
				} else {
					if (!event.equals(NavEventEnd.INSTANCE)) {
						com.inmobi.media.kp.c();
						return null;
					}
					HomeRoute home = HomeRoute.INSTANCE;
					NavAction action = new NavAction(host, (byte) 1);
					host.navigate(action, home);
				}
				return Unit.INSTANCE;
			}
			case 12: {
				Connector connector = (Connector) firstCapture;
				NavTarget target = (NavTarget) secondCapture;
				Signal signal = (Signal) it;
				Connector.attach(connector, target);
				return new ActionLambda(target, (byte) 4);
			}
			case 13: {
				ValueHolder3 holder = (ValueHolder3) firstCapture;
				ValueSource source = (ValueSource) secondCapture;
				Signal signal = (Signal) it;
				// No side effect: the captures are only repackaged into a DeferredLambda.
				return new DeferredLambda(holder, source, (byte) 3);
			}
			case 14: {
				NavHost host = (NavHost) firstCapture;
				ViewOwner newOwner = (ViewOwner) secondCapture;
				Signal signal = (Signal) it;
				host.getClass();
				newOwner.getClass();
				NavState navState = host.state;
				NavLifecycleObserver observer = navState.observer;
				// Nothing changes when the owner is the same. Otherwise the observer is detached
				// from the previous owner's lifecycle before the field is overwritten, while that
				// owner can still be reached, and is then attached to the new owner, so it does
				// not stay on the old lifecycle.
				if (!newOwner.equals(navState.owner)) {
					ViewOwner previousOwner = navState.owner;
					if (previousOwner != null) {
						Lifecycle lifecycle = previousOwner.getLifecycle();
						if (lifecycle != null) {
							lifecycle.removeObserver(observer);
						}
					}
					navState.owner = newOwner;
					newOwner.getLifecycle().addObserver(observer);
				}
				return new NoopLambda((byte) 0);
			}
			case 15: {
				ShapeItem item = (ShapeItem) firstCapture;
				Placeable placeable = (Placeable) secondCapture;
				DrawScope ds = (DrawScope) it;
				boolean rounded = item.rounded;
				float xr = item.radiusX;
				// rounded picks a rounded or a plain rectangle; both radii are converted with the
				// draw scope's toPx before drawing.
				if (rounded) {
					DrawScope.drawRoundRect(ds, placeable, ds.toPx(xr), ds.toPx(item.radiusY));
				} else {
					DrawScope.drawRect(ds, placeable, ds.toPx(xr), ds.toPx(item.radiusY));
				}
				return Unit.INSTANCE;
			}
			case 16: {
				HttpUrl httpUrl = (HttpUrl) firstCapture;
				byte[] body = (byte[]) secondCapture;
				Headers headers = (Headers) it;
				Request.Builder builder = new Request.Builder();
				builder.url(httpUrl);
				builder.headers(headers);
				// The body bytes are sent as a POST with GeoIpClient's JSON media type, and the
				// headers come from the invoke argument rather than from a capture.
				builder.method("POST", RequestBody.Companion.d(RequestBody.Companion, body, GeoIpClient.JSON_MEDIA_TYPE, 0, 6));
				return new Request(builder);
			}
			case 17: {
				PaywallRepository repository = (PaywallRepository) firstCapture;
				ConfigLoader loader = (ConfigLoader) secondCapture;
				Analytics analytics = (Analytics) it;
				// getClass() only forces a null check on the analytics argument, which is then
				// passed on to PaddingValues.of.
				analytics.getClass();
				return new PaywallState(repository, EmojiHelper.normalize(loader.settings()), PaddingValues.of(analytics), loader.title(), ((PaywallController) loader.paywallState.getValue()).stateFlow, loader.purchase(), loader.scope);
			}
			case 18: {
				RoundedShapeItem item = (RoundedShapeItem) firstCapture;
				Placeable placeable = (Placeable) secondCapture;
				DrawScope ds = (DrawScope) it;
				// Same drawing as for ShapeItem, applied to a RoundedShapeItem.
				boolean rounded = item.rounded;
				float xr = item.radiusX;
				if (rounded) {
					DrawScope.drawRoundRect(ds, placeable, ds.toPx(xr), ds.toPx(item.radiusY));
				} else {
					DrawScope.drawRect(ds, placeable, ds.toPx(xr), ds.toPx(item.radiusY));
				}
				return Unit.INSTANCE;
			}
			case 19: {
				OnboardingStage stage = (OnboardingStage) firstCapture;
				ConfigLoader loader = (ConfigLoader) secondCapture;
				((Analytics) it).getClass();
				PaywallController paywallController = (PaywallController) loader.paywallState.getValue();
				PaywallPurchase purchase = loader.purchase();
				return new PaywallFlowController(stage, paywallController, purchase);
			}
			case 20: {
				ResultSink sink = (ResultSink) firstCapture;
				SetArrays setArrays = (SetArrays) secondCapture;
				// The sink always receives the argument; setArrays is optional and is fed the same
				// argument afterwards.
				sink.consume(it);
				if (setArrays != null) {
					setArrays.accept(it);
				}
				return Unit.INSTANCE;
			}
			case 21: {
				Placeable placeable = (Placeable) firstCapture;
				ConfigState state = (ConfigState) secondCapture;
				DrawScope.drawPlaceable((DrawScope) it, placeable, 0, 0, state.offset, 4);
				return Unit.INSTANCE;
			}
			case 22: {
				ItemRange range = (ItemRange) firstCapture;
				FlagState flags = ((NodeHolder) secondCapture).flags;
				StyleScope scope = (StyleScope) it;
				ItemSource source = (ItemSource) range.item;
				StyleSet sourceStyles = source.styles();
				Style base;
				if (sourceStyles != null) {
					base = sourceStyles.first;
				} else {
					base = null;
				}
				Style focused;
				StyleSet focusedStyles;
				// Bit 1 of the flags adds the second style, bit 2 the third and bit 4 the
				// fallback. Each is merged onto the result so far, and merge receives null when
				// its bit is clear. Example: flags 5 gives base.merge(second), then merge(null)
				// for the clear bit 2, then merge(fallback).
				if ((flags.flags() & 1) != 0 && (focusedStyles = source.styles()) != null) {
					focused = focusedStyles.second;
				} else {
					focused = null;
				}
				if (base != null) {
					focused = base.merge(focused);
				}
				Style hovered;
				StyleSet hoveredStyles;
				if ((2 & flags.flags()) != 0 && (hoveredStyles = source.styles()) != null) {
					hovered = hoveredStyles.third;
				} else {
					hovered = null;
				}
				if (focused != null) {
					hovered = focused.merge(hovered);
				}
				Style pressed = null;
				if ((flags.flags() & 4) != 0) {
					StyleSet pressedStyles = source.styles();
					if (pressedStyles != null) {
						pressed = pressedStyles.fallback;
					}
				}
				Style merged = hovered != null ? hovered.merge(pressed) : pressed;
				// A fresh BooleanRef is created on each call and shared only with the
				// DispatchFunction whose derived value replaces scope.value.
				BooleanRef ref = new BooleanRef();
				scope.value = scope.source.derive(new DispatchFunction(ref, range, merged, (byte) 9));
				return Unit.INSTANCE;
			}
			case 23: {
				ItemStateHolder paragraphState = (ItemStateHolder) firstCapture;
				ItemRange range = (ItemRange) secondCapture;
				ItemStateRecorder recorder = (ItemStateRecorder) it;
				ItemKey key = paragraphState.items;
				StateValue pendingState = paragraphState.pendingState;
				ItemStateSnapshot snapshot = (ItemStateSnapshot) ((SnapshotStateValue) pendingState).getValue();
				TextLayout layout;
				ItemKey pendingKey = null;
				if (snapshot != null) {
					ItemStateEntry entry = snapshot.entry;
					if (entry != null) {
						pendingKey = entry.itemKey;
					}
				}
				// The layout is built only when Extensions.same accepts the holder's key and the
				// pending snapshot entry's key; without a snapshot or an entry, the second key is
				// null.
				if (!Extensions.same(key, pendingKey)) {
					layout = null;
				} else {
					ItemStateSnapshot current = (ItemStateSnapshot) ((SnapshotStateValue) pendingState).getValue();
					if (current != null) {
						ItemSpans spans = current.spans;
						// A null clipped range means there is nothing to lay out. end is
						// exclusive, so the last character's bounds come from end - 1.
						ItemRange clipped = ItemStateHolder.clipToLength(range, current);

						if (clipped != null) {
							int end = clipped.end;
							int start = clipped.start;
							layout = current.layoutRange(start, end);
							Bounds startBounds = current.boundsAt(start);
							Bounds endBounds = current.boundsAt(end - 1);
							float left;
							// When start and end - 1 fall in the same span, left is the smaller of
							// their two left edges; across spans it becomes 0.
							if (spans.spanOf(start) == spans.spanOf(end - 1)) {
								left = Math.min(endBounds.left, startBounds.left);
							} else {
								left = 0.0f;
							}
							// Right always comes from the start bounds. In the packing below, left
							// sits in the high 32 bits and right in the low 32 bits; left 3.0f
							// with right 10.0f is stored as -3.0f and -10.0f.
							float right = startBounds.right;
							// Packs both values into one long and negates each half.
							layout.setBounds(((long) Float.floatToRawIntBits(right) & 0xFFFFFFFFL | (long) Float.floatToRawIntBits(left) << 32) ^ 0x8000000080000000L);
						} else {
							layout = null;
						}
					} else {
						layout = null;
					}
				}

				if (layout != null) {
					RoundedShapeFactory factory = new RoundedShapeFactory(layout);
					// The factory is recorded before the recorder is marked dirty; nothing is
					// recorded when no layout was built.
					recorder.record(factory);
					recorder.setDirty(true);
				}
				return Unit.INSTANCE;
			}
			case 24: {
				CoroutineScope scope = (CoroutineScope) firstCapture;
				Poller poller = (Poller) secondCapture;
				Signal signal = (Signal) it;
				Coroutines2.launch(scope, null, new PollingLoop(poller, null), 1);
				return new NoopLambda((byte) 1);
			}
			case 25: {
				Object expectedThread = firstCapture;
				CoroutineScope scope = (CoroutineScope) secondCapture;
				Callback2 callback2 = (Callback2) it;
				// firstCapture is compared by identity with the current thread. When it matches,
				// the callback runs inline; otherwise it is launched through MainThreadLambda on
				// the captured scope.
				if (expectedThread == Thread.currentThread()) {
					callback2.invoke();
				} else {
					Coroutines2.launch(scope, null, new MainThreadLambda(callback2, null, (byte) 1), 3);
				}
				return Unit.INSTANCE;
			}
			case 26: {
				Poller poller = (Poller) firstCapture;
				Listener listener = (Listener) secondCapture;
				Signal signal = (Signal) it;
				poller.listeners.add(listener);
				return new DeferredLambda(poller, listener, (byte) 7);
			}
			case 27: {
				AnimatableState animatable = (AnimatableState) firstCapture;
				CoroutineScope scope = (CoroutineScope) secondCapture;
				Signal signal = (Signal) it;
				// The thread is read when this branch runs, not at construction, and becomes the
				// expected thread of a branch-25 instance. Callbacks later run through the wrapper
				// therefore run inline only on that thread.
				Thread thread = Thread.currentThread();
				SwitchedLambda callback = new SwitchedLambda(thread, scope, (byte) 25);
				WrappedRunnable wrappedRunnable = new WrappedRunnable(callback);
				((CallbackHost) animatable).addCallback(wrappedRunnable);
				return new ActionLambda(animatable, (byte) 5);
			}
			case 28: {
				Poller poller = (Poller) firstCapture;
				Poller observer = (Poller) secondCapture;
				Signal signal = (Signal) it;
				poller.observers.add(observer);
				return new DeferredLambda(poller, observer, (byte) 5);
			}
			default: {
				// Any id not listed above lands here. It has no side effect and only wraps the
				// captures in a DeferredLambda.
				Poller poller = (Poller) firstCapture;
				AnimationEntry animation = (AnimationEntry) secondCapture;
				Signal signal = (Signal) it;
				return new DeferredLambda(poller, animation, (byte) 6);
			}
		}
	}
}
