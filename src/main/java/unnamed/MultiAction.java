/*
 * Runs one of several unrelated callbacks, chosen by kind, on up to three untyped arguments that
 * each case casts to its own types. The cases cover: starting a gated coroutine, bringing a
 * rectangle into view, settling pending scroll requests, preparing a slot entry, confirming a
 * sheet expansion, leaving a screen after onboarding, building a page of segments, opening a
 * contact email, sharing an invite text, and decoding a possibly null value. Most cases return
 * UnitValue.INSTANCE. Case 1 returns a Bounds or null, case 4 returns Boolean.TRUE, case 6 returns
 * a SegmentPage, and the default case returns the decoded value or null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import belrovo.photoenhancer.R;
import belrovo.photoenhancer.navigation.HomeRoute;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MultiAction implements Callback2 {
    /**
     * Selects the case in invoke. Any value other than 0 to 8 takes the decoding branch.
     */
    public final byte kind;
    public final Object arg1, arg2, arg3;

    public MultiAction(Object arg1, Object arg2, Object arg3, byte kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        EmptyMapping empty = EmptyMapping.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        Object arg3 = this.arg3;
        Object result = null;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (kind) {
            case 0:
                {
                    TaskGate gate = (TaskGate) arg1;
                    TaskScope scope = (TaskScope) arg2;
                    MutableFlag flag = (MutableFlag) arg3;
                    // The coroutine is launched and the flag cleared only when the gate admits a
                    // start. A refused start leaves both untouched.
                    if (gate.tryStart()) {
                        Coroutines2.launch(scope, null, new Body(gate, null, (byte) 0), 3);
                        flag.setValue(Boolean.FALSE);
                    }
                    return unit;
                }
            case 1:
                {
                    BringIntoViewNode xe = (BringIntoViewNode) arg1;
                    Bounds nu = BringIntoViewNode.localRectOf(xe, (LayoutHandle) arg2, (RectSupplier) arg3);
                    // A null local rectangle makes this case return null without consulting the
                    // responder.
                    if (nu != null) {
                        ScrollResponder p = xe.responder;
                        long j = p.viewportSize;
                        // A viewport size of -1 means the parents have not been placed yet, so no
                        // offset can be computed.
                        if (PackedSizes.equalsPacked(j, -1L)) {
                            Checks.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                        }
                        long b = p.scrollOffsetFor(nu, p.containerSize(), 0L);
                        // flips the sign bit of both 32-bit halves
                        result = nu.translate(b ^ 0x8000000080000000L);
                    }
                    return result;
                }
            case 2:
                {
                    ScrollResponder m = (ScrollResponder) arg1;
                    ResultHolder fm = (ResultHolder) arg2;
                    ScrollClamper af = (ScrollClamper) arg3;
                    RequestQueue u = m.requests;
                    // Requests are settled from the end of the queue. Each one whose bounds are
                    // null or fully visible is removed and its continuation resumed with unit. The
                    // loop stops at the first request that is still not fully visible, or when the
                    // queue is empty.
                    while(true) {
                        ItemVector vector = u.items;
                        int index = vector.size;
                        if (index == 0)
                            break;
                        if (index == 0) {
                            Errors.noSuchElement("MutableVector is empty.");
                            return null;
                        }
                        index--;
                        Bounds someRect = (Bounds) ((ViewRequest) vector.content[index]).boundsProvider.invoke();
                        boolean won;
                        if (someRect == null) {
                            won = true;
                        } else {
                            won = ScrollResponder.isFullyVisible(m, someRect, 0, 0, 3);
                        }
                        if (!won)
                            break;
                        ItemVector last = u.items;
                        ((ViewRequest) last.removeAt(last.size - 1)).continuation.resumeWith(unit);
                    }
                    // A pending focus is cleared only once its bounds exist and are fully visible.
                    if (m.focusedPending) {
                        Bounds nu = (Bounds) m.focusedBounds.invoke();
                        if (nu != null) {
                            boolean won = ScrollResponder.isFullyVisible(m, nu, 0, 0, 3);
                            if (won) {
                                m.focusedPending = false;
                            }
                        }
                    }
                    // Runs after the queue has been trimmed, and hands the computed delta back
                    // through the holder.
                    fm.value = m.computeDelta(af, 0L);
                    return unit;
                }
            case 3:
                {
                    SuspendFunction2 az = (SuspendFunction2) arg1;
                    ObjectHolder rv = (ObjectHolder) arg2;
                    SlotKey f = (SlotKey) arg3;
                    SlotState b2 = (SlotState) rv.value;
                    GroupArrays n = b2.entries;
                    // Entries are created lazily: first the map on the slot state, then one
                    // SlotEntry per key. Repeated calls with the same key therefore reuse the same
                    // entry.
                    if (n == null) {
                        long[] emptyLongs = ScatterDefaults.EMPTY_GROUP;
                        n = new GroupArrays();
                        b2.entries = n;
                    }
                    Object existing = n.get(f);
                    if (existing == null) {
                        existing = new SlotEntry(b2);
                        n.put(f, existing);
                    }
                    SlotEntry q = (SlotEntry) existing;
                    // The entry is marked inactive before the callback receives it together with
                    // its key.
                    q.active = false;
                    az.invoke(q, f);
                    return unit;
                }
            case 4:
                {
                    SheetModel tk = (SheetModel) arg1;
                    TaskScope scope = (TaskScope) arg2;
                    SheetModel tk1 = (SheetModel) arg3;
                    // The coroutine is launched only if the anchors accept a move to Expanded. The
                    // case reports true either way.
                    if ((Boolean) tk.anchors.confirmChange.invoke(SheetPosition.Expanded)) {
                        Coroutines2.launch(scope, null, new ServiceCallCoroutine(tk1, null, (byte) 6), 3);
                    }
                    return Boolean.TRUE;
                }
            case 5:
                {
                    Navigator ss = (Navigator) arg1;
                    AnimationKey mr = (AnimationKey) arg2;
                    OnboardingStage be = (OnboardingStage) arg3;
                    AnimationKey current =ss.backStack.current();
                    // Acts only when the navigator's current entry has the same id as mr. A null
                    // current entry is compared as a null id.
                    if (Extensions.areEqual(current != null ? current.id : null, mr.id)) {
                        // For stages other than AFTER_ONBOARDING and EACH_LAUNCH, searches below
                        // the top entry for the newest one whose destination is not a
                        // TransientDestination. If such an entry exists, the navigator goes back
                        // instead of opening the home route.
                        if (be != OnboardingStage.AFTER_ONBOARDING && be != OnboardingStage.EACH_LAUNCH) {
                            Iterator iterator = ListOps.reversed(ss.backStack.entries).iterator();
                            // Skips the newest entry, which is the current one.
                            if (iterator.hasNext()) {
                                iterator.next();
                            }
                            for (Iterator iterator1 = ((IterableSequence) SequenceOps.ofIterator(iterator)).iterator(); iterator1.hasNext();) {
                                Object candidate = iterator1.next();
                                Object item;
                                Object copy = item = candidate;
                                if (!(((AnimationKey) item).destination instanceof TransientDestination)) {
                                    result = copy;
                                    break;
                                }
                            }
                            if ((AnimationKey) result != null) {
                                ss.navigateBack();
                                return unit;
                            }
                        }
                        // Reached when the stage is one of the two excluded ones, or when no
                        // non-transient entry lies below the top.
                        HomeRoute route = HomeRoute.INSTANCE;
                        ss.navigate(new NavigationAction(ss, (byte) 1), route);
                    }
                    return unit;
                }
            case 6:
                {
                    Anchor yz = (Anchor) arg1;
                    SegmentCursor yo = (SegmentCursor) arg2;
                    RecordProvider r = (RecordProvider) arg3;
                    // With an anchor, the cursor advances by the difference between the anchor's
                    // position and its own, which lands it on the anchor.
                    if (yz != null) {
                        yo.advance(yo.positionOf(yz) - yo.position);
                    }
                    List list = Segments.collect(yo, null, yo.position, null);
                    Segment cy = (Segment) ListOps.firstOrNull(list);
                    Integer b2;
                    if (cy != null) {
                        b2 = cy.group;
                    } else {
                        b2 = null;
                    }
                    List list1 = r.recordsFor(b2);
                    // When the group has records, the first record is moved to the end as a new
                    // Segment that keeps its start and group. For example, records A, B, C become
                    // B, C, A'.
                    if (b2 != null && !list1.isEmpty()) {
                        Segment cy1 = (Segment) ListOps.first(list1);
                        List list2 = ListOps.drop((Iterable) list1, 1);
                        int cy1Index = cy1.start;
                        Collection collection = (Collection) Dispatch.singleton(new Segment(cy1Index, null, b2));
                        list1 = ListOps.concat((Iterable) list2, collection);
                    }
                    Collection collection = (Collection) list;
                    // The page lists the records first, followed by the segments collected from
                    // the cursor.
                    ArrayList list2 = ListOps.concat((Iterable) list1, collection);
                    boolean i = r.hasMore();
                    return new SegmentPage(list2, i);
                }
            case 7:
                {
                    Context context = (Context) arg1;
                    PrivacyOptionsController hh = (PrivacyOptionsController) arg2;
                    ((MutableFlag) arg3).setValue(DialogKind.NONE);
                    Analytics analytics = hh.analytics;
                    analytics.getClass();
                    analytics.logEvent("pressed_contact", empty);
                    String s = (String) hh.userReference.invoke();
                    // The subject ends with the user reference passed through TextOps.takeChars
                    // with a count of 6. A null reference becomes an empty string.
                    String s1 = "Photo Enhancer Android, User reference: ".concat(TextOps.takeChars(6, s == null ? "" : s));
                    context.getClass();
                    Uri uri = Uri.parse("mailto:");
                    Intent intent = new Intent("android.intent.action.SENDTO", uri);
                    String[] recipients = new String[]{"contact@mail.example"};
                    intent.putExtra("android.intent.extra.EMAIL", recipients);
                    intent.putExtra("android.intent.extra.SUBJECT", s1);
                    // SENDTO with a mailto URI targets email apps. If the intent cannot be
                    // launched, R.string.error_no_email_app is handed over for the notice.
                    IntentLauncher.launchOrNotify(context, intent, R.string.error_no_email_app);
                    return unit;
                }
            case 8:
                {
                    PrivacyOptionsController hh = (PrivacyOptionsController) arg1;
                    Trio i = (Trio) arg2;
                    Context context = (Context) arg3;
                    Analytics analytics = hh.analytics;
                    analytics.getClass();
                    analytics.logEvent("shared_friends", empty);
                    analytics.logAction("Pressed tell friends", empty);
                    String b2 = (String) i.first;
                    String c2 = (String) i.second;
                    String d1 = (String) i.third;

                    // All three texts must be non-null, or getClass throws a NullPointerException
                    // before the message is built.
                    b2.getClass();
                    c2.getClass();
                    d1.getClass();
                    // The message is the first text followed by an exclamation mark and a newline,
                    // then each of the other two texts followed by its store link.
                    String message = IndentUtils.appendAndBuild(new StringBuilder(b2).append("!\n"), c2, ": https://play.google.com/store/apps/details?id=com.example.enhancer \n", d1, ": https://apps.apple.com/app/example-enhancer/id0000000000");
                    IntentLauncher.shareText(context, message, null);
                    return unit;
                }
            default:ValueDecoder m = (ValueDecoder)arg1;
                Serializer serializer = (Serializer)arg2;
                // Decoding happens when the serializer accepts null or the decoder reports a
                // non-null value. Otherwise null is returned.
                if (serializer.getDescriptor().isNullable() || m.hasNonNull()) {
                    result = m.decode(serializer);
                }
                return result;
        }
    }
}
