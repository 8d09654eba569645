package unnamed;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ParcelState {
   public final long timestamp;
   public final boolean foreground;
   public final boolean cached;
   public final boolean visible;
   public final List entries;
   public final long elapsed;
   public final boolean flagged;
   public final long duration;
   public final int primaryCount;
   public final int secondaryCount;
   public final int tertiaryCount;

   public ParcelState(Parcel parcel) {
      this.timestamp = parcel.readLong();
      this.foreground = parcel.readByte() == 1;
      this.cached = parcel.readByte() == 1;
      this.visible = parcel.readByte() == 1;
      int size = parcel.readInt();
      ArrayList list = new ArrayList(size);

      for(int index = 0; index < size; ++index) {
         int entryId = parcel.readInt();
         long entryValue = parcel.readLong();
         list.add(new ParcelEntry(entryId, entryValue));
      }

      this.entries = Collections.unmodifiableList(list);
      this.elapsed = parcel.readLong();
      boolean flag;
      if(parcel.readByte() == 1) {
         flag = true;
      } else {
         flag = false;
      }

      this.flagged = flag;
      this.duration = parcel.readLong();
      this.primaryCount = parcel.readInt();
      this.secondaryCount = parcel.readInt();
      this.tertiaryCount = parcel.readInt();
   }

   public ParcelState(long timestamp, boolean foreground, boolean cached, boolean visible, ArrayList entries, long elapsed, boolean flagged, long duration, int primaryCount, int secondaryCount, int tertiaryCount) {
      this.timestamp = timestamp;
      this.foreground = foreground;
      this.cached = cached;
      this.visible = visible;
      this.entries = Collections.unmodifiableList(entries);
      this.elapsed = elapsed;
      this.flagged = flagged;
      this.duration = duration;
      this.primaryCount = primaryCount;
      this.secondaryCount = secondaryCount;
      this.tertiaryCount = tertiaryCount;
   }
}
