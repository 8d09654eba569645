/*
 * Pairs a content-capture session with the view it reports on, and forwards notifications and
 * autofill-id requests to ContentCaptureSession. Each method first checks for API level 29, where
 * those session calls exist. On older versions the notifications do nothing and the two factory
 * methods return null. The session is stored as an Object and converted back to
 * ContentCaptureSession on every call.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.util.Objects;

public final class ContentCaptureHelper implements CaptureSessionHelper {
  public final Object session;
  public final View mView;

  public static ContentCaptureHelper of(ContentCaptureSession session, View view) {
    return new ContentCaptureHelper(session, view);
  }

  public ContentCaptureHelper(ContentCaptureSession session, View view) {
    this.session = session;
    this.mView = view;
  }

  public final void notifyViewsDisappeared() {
    if (Build.VERSION.SDK_INT >= 29) {
      ContentCaptureSession sessionApi29 = ByteTypedHelper.toContentCaptureSession(this.session);
      // The host view's autofill id is the parent of the virtual ids. If that id is missing,
      // requireNonNull fails with NullPointerException instead of passing null on.
      AutofillIdCompat autofillId = ComposeUtils.createAutofillId(this.mView);
      Objects.requireNonNull(autofillId);
      // Reports one virtual child of the host view, the one with id Long.MIN_VALUE, as gone.
      sessionApi29.notifyViewsDisappeared((AutofillId) autofillId.wrapped, new long[]{Long.MIN_VALUE});
    }
  }

  public final AutofillId newAutofillId(long virtualId) {
    if (Build.VERSION.SDK_INT < 29) {
      return null;
    }
    ContentCaptureSession sessionApi29 = ByteTypedHelper.toContentCaptureSession(this.session);
      AutofillIdCompat autofillId = ComposeUtils.createAutofillId(this.mView);
      Objects.requireNonNull(autofillId);
        // The returned id names virtual child virtualId under the host view's autofill id.
        return sessionApi29.newAutofillId((AutofillId) autofillId.wrapped, virtualId);
  }

  public final ValueHolder newVirtualStructure(AutofillId autofillId, long virtualId) {
    if (Build.VERSION.SDK_INT < 29) {
      return null;
    }
    // The new virtual ViewStructure is handed back wrapped in a ValueHolder with a fixed type
    // byte.
    return new ValueHolder(ByteTypedHelper.toContentCaptureSession(this.session).newVirtualViewStructure(autofillId, virtualId), (byte) 26);
  }

  public final void notifyViewAppeared2(ViewStructure viewStructure) {
    if (Build.VERSION.SDK_INT >= 29) {
      ByteTypedHelper.toContentCaptureSession(this.session).notifyViewAppeared(viewStructure);
    }
  }

  public final void notifyViewDisappeared2(AutofillId autofillId) {
    if (Build.VERSION.SDK_INT >= 29) {
        ByteTypedHelper.toContentCaptureSession(this.session).notifyViewDisappeared(autofillId);
    }
  }

  public final void notifyViewTextChanged2(AutofillId autofillId, String text) {
    if (Build.VERSION.SDK_INT >= 29) {
        ((ContentCaptureSession) this.session).notifyViewTextChanged(autofillId, text);
    }
  }
}
