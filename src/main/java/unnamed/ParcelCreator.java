/*
 * A single Parcelable.Creator shared by many classes, where kind chooses which object
 * createFromParcel rebuilds and which array type newArray creates. The two switches must keep the
 * same numbering. Most kinds name an ExoPlayer or androidx.media3 class, often in adjacent pairs
 * of the two libraries' versions, and hand the parcel to that class's Parcel constructor. Kinds 0,
 * 1, 4, 5 and 25 read their fields here instead. Because a Parcel is read sequentially, those
 * reads must stay in the order the data was written.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.android.exoplayer2.metadata.id3.ApicFrame;
import com.google.android.exoplayer2.metadata.id3.BinaryFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.zzb;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Shared instance for kind 0, the ApiMetadata case.
     */
    public static final ParcelCreator DEFAULT = new ParcelCreator((byte) 0);
    /**
     * Fixed at construction. Any value outside 0 to 28 falls through both switches to the
     * androidx.media3 MdtaMetadataEntry.
     */
    public final byte kind;

    public ParcelCreator(byte kind) {
        this.kind = kind;
    }

    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                // The position is saved before the read so the fallback path can undo it.
                int position = parcel.dataPosition();
                ApiMetadata metadata;
                // A leading int equal to the expected constant selects zzb.a. Any other int is not
                // consumed: the position steps back by its 4 bytes and ApiMetadata.e is returned.
                if (parcel.readInt() == -204102970) {
                    metadata = zzb.a(parcel);
                } else {
                    position -= 4;
                    parcel.setDataPosition(position);
                    metadata = ApiMetadata.e;
                }

                return metadata;
            case 1:
                parcel.getClass();
                int resultCode = parcel.readInt();
                // An int flag precedes the Intent. 0 means null, and any other value reads an
                // Intent through Intent.CREATOR.
                Intent intent = parcel.readInt() == 0 ? null : (Intent)Intent.CREATOR.createFromParcel(parcel);
                return new ActivityResult(resultCode, intent);
            case 2:
                // From this kind on, most cases leave all reading to the target class's own Parcel
                // constructor, so the field order is defined there.
                return new ApicFrame(parcel);
            case 3:
                return new androidx.media3.extractor.metadata.id3.ApicFrame(parcel);
            case 4:
                String infoCode = parcel.readString();
                // A null string fails here with a NullPointerException. The constructor takes the
                // int first even though the string is read first.
                infoCode.getClass();
                int appInfoField = parcel.readInt();
                return new AppInfoTable(appInfoField, infoCode);
            case 5:
                String appInfo = parcel.readString();
                appInfo.getClass();
                int appInfoField4 = parcel.readInt();
                return new androidx.media3.extractor.metadata.dvbsi.AppInfoTable(appInfoField4, appInfo);
            case 6:
                return new BinaryFrame(parcel);
            case 7:
                return new androidx.media3.extractor.metadata.id3.BinaryFrame(parcel);
            case 8:
                return new ChapterFrame(parcel);
            case 9:
                return new androidx.media3.extractor.metadata.id3.ChapterFrame(parcel);
            case 10:
                return new ChapterTocFrame(parcel);
            case 11:
                return new androidx.media3.extractor.metadata.id3.ChapterTocFrame(parcel);
            case 12:
                return new CommentFrame(parcel);
            case 13:
                return new androidx.media3.extractor.metadata.id3.CommentFrame(parcel);
            case 14:
                return new DownloadRequest(parcel);
            case 15:
                return new DrmInitData(parcel);
            case 16:
                return new androidx.media3.common.DrmInitData(parcel);
            case 17:
                return new EventMessage(parcel);
            case 18:
                return new androidx.media3.extractor.metadata.emsg.EventMessage(parcel);
            case 19:
                return new GeobFrame(parcel);
            case 20:
                return new androidx.media3.extractor.metadata.id3.GeobFrame(parcel);
            case 21:
                return new IcyHeaders(parcel);
            case 22:
                return new androidx.media3.extractor.metadata.icy.IcyHeaders(parcel);
            case 23:
                return new IcyInfo(parcel);
            case 24:
                return new androidx.media3.extractor.metadata.icy.IcyInfo(parcel);
            case 25:
                parcel.getClass();
                // The IntentSender must be present, or getClass throws; the Intent that follows
                // may be null. Two ints come after them.
                Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                parcelable.getClass();
                IntentSender intentSender = (IntentSender)parcelable;
                Intent intent3 = (Intent)parcel.readParcelable(Intent.class.getClassLoader());
                int flagsValues = parcel.readInt();
                int extraflags = parcel.readInt();
                // The two ints are passed in the order they were read, so swapping the reads would
                // swap the constructor arguments.
                return new IntentSenderRequest(intentSender, intent3, flagsValues, extraflags);
            case 26:
                return new InternalFrame(parcel);
            case 27:
                return new androidx.media3.extractor.metadata.id3.InternalFrame(parcel);
            case 28:
                return new MdtaMetadataEntry(parcel);
        }
        // Kind 29 and any other unmatched kind end here.
        return new androidx.media3.container.MdtaMetadataEntry(parcel);
    }

    /**
     * Creates an empty array, with size slots, of the class that createFromParcel builds for the
     * same kind. Its cases mirror createFromParcel one for one.
     */
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new ApiMetadata[size];
            case 1:
                return new ActivityResult[size];
            case 2:
                return new ApicFrame[size];
            case 3:
                return new androidx.media3.extractor.metadata.id3.ApicFrame[size];
            case 4:
                return new AppInfoTable[size];
            case 5:
                return new androidx.media3.extractor.metadata.dvbsi.AppInfoTable[size];
            case 6:
                return new BinaryFrame[size];
            case 7:
                return new androidx.media3.extractor.metadata.id3.BinaryFrame[size];
            case 8:
                return new ChapterFrame[size];
            case 9:
                return new androidx.media3.extractor.metadata.id3.ChapterFrame[size];
            case 10:
                return new ChapterTocFrame[size];
            case 11:
                return new androidx.media3.extractor.metadata.id3.ChapterTocFrame[size];
            case 12:
                return new CommentFrame[size];
            case 13:
                return new androidx.media3.extractor.metadata.id3.CommentFrame[size];
            case 14:
                return new DownloadRequest[size];
            case 15:
                return new DrmInitData[size];
            case 16:
                return new androidx.media3.common.DrmInitData[size];
            case 17:
                return new EventMessage[size];
            case 18:
                return new androidx.media3.extractor.metadata.emsg.EventMessage[size];
            case 19:
                return new GeobFrame[size];
            case 20:
                return new androidx.media3.extractor.metadata.id3.GeobFrame[size];
            case 21:
                return new IcyHeaders[size];
            case 22:
                return new androidx.media3.extractor.metadata.icy.IcyHeaders[size];
            case 23:
                return new IcyInfo[size];
            case 24:
                return new androidx.media3.extractor.metadata.icy.IcyInfo[size];
            case 25:
                return new IntentSenderRequest[size];
            case 26:
                return new InternalFrame[size];
            case 27:
                return new androidx.media3.extractor.metadata.id3.InternalFrame[size];
            case 28:
                return new MdtaMetadataEntry[size];

        }
        // Same fallback as createFromParcel for every kind not matched above.
        return new androidx.media3.container.MdtaMetadataEntry[size];
    }
}
