/*
 * Decodes one SCTE-35 splice info section from a ByteBuffer into Metadata holding at most one
 * splice command. Each call first checks the persisted timestamp adjuster against the counter's
 * value and replaces it if they differ. It then reads the header with a bit reader and moves a
 * byte reader over the same bytes past that header. Based on the command type, one parser
 * continues reading sequentially from the byte reader. An unrecognised type produces empty
 * Metadata. Both readers and the adjuster are instance state, so one decoder should not decode two
 * sections at the same time.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.scte35.PrivateCommand;
import androidx.media3.extractor.metadata.scte35.SpliceCommand;
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand;
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand;
import androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand;
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Decodes splice info sections and produces splice commands. */
public final class SpliceCommandDecoder extends MetadataDecoder {

  /**
   * Values of the 8-bit splice_command_type field that decode handles; any other value gives no
   * command.
   */
  private static final int TYPE_SPLICE_NULL_COMMAND = 0;
  private static final int TYPE_SPLICE_SCHEDULE_COMMAND = 4;
  private static final int TYPE_SPLICE_INSERT_COMMAND = 5;
  private static final int TYPE_TIME_SIGNAL_COMMAND = 6;
  private static final int TYPE_PRIVATE_COMMAND = 255;

  /**
   * Equals Long.MIN_VALUE + 1 and marks times and durations that the section does not carry.
   */
  private static final long TIME_UNSET = -9223372036854775807L;

  /**
   * Byte-level reader for the command body and bit-level reader for the header, both reset onto
   * the same section bytes on every decode.
   */
  public final ParsableByteArray sectionData;
  public final ParsableBitArray sectionHeader;

  /**
   * Kept between calls so that program and component splice times are converted with the same
   * offset until the counter changes.
   */
  public TimestampAdjuster timestampAdjuster;

  public SpliceCommandDecoder() {
    sectionData = new ParsableByteArray();
    sectionHeader = new ParsableBitArray((byte) 3);
  }

  @Override
  public Metadata decode(LongCounter counter, ByteBuffer buffer) {
    // Rebuild the adjuster whenever the buffer's offset no longer matches it.
    boolean offsetChanged = true;
    TimestampAdjuster adjuster = timestampAdjuster;
    if (adjuster != null) {
      long offsetUs;
      // The offset is read while holding the adjuster's monitor.
      synchronized (adjuster) {
        offsetUs = adjuster.timestampOffsetUs;
      }
      offsetChanged = counter.value != offsetUs;
    }
    if (offsetChanged) {
      // The new adjuster starts from baseTime and gets the offset baseTime minus value; for
      // example, baseTime 1000 and value 200 give an offset of 800.
      timestampAdjuster = new TimestampAdjuster(counter.baseTime);
      timestampAdjuster.setOffset(counter.baseTime - counter.value);
    }

    // array returns the whole backing array, so the section must start at index 0 and end at
    // limit; a buffer with no accessible array makes array throw.
    byte[] sectionBytes = buffer.array();
    int size = buffer.limit();
    sectionData.reset(sectionBytes, size);
    sectionHeader.reset(sectionBytes, size);
    // table_id(8), section_syntax_indicator(1), private_indicator(1), reserved(2),
    // section_length(12), protocol_version(8), encrypted_packet(1), encryption_algorithm(6).
    sectionHeader.skipBits(39);
    // pts_adjustment is 33 bits wide, so the single high bit is shifted above the 32 low bits. For
    // example, a high bit of 1 with low bits of 0 gives 4294967296.
    long ptsAdjustment = (((long) sectionHeader.readBits(1)) << 32) | sectionHeader.readBits(32);
    sectionHeader.skipBits(20); // cw_index(8), tier(12)
    int spliceCommandLength = sectionHeader.readBits(12);
    int spliceCommandType = sectionHeader.readBits(8);
    // The header fields read above take 39 + 33 + 20 + 12 + 8 = 112 bits, which is 14 bytes, so
    // this puts the byte reader at the first byte of the command body.
    sectionData.skipBytes(14); // Unread header bytes that aren't part of the command.

    SpliceCommand command = null;
    switch (spliceCommandType) {
      case TYPE_SPLICE_NULL_COMMAND:
        command = new SpliceNullCommand();
        break;
      case TYPE_SPLICE_INSERT_COMMAND:
        command = parseInsertCommand(sectionData, ptsAdjustment, timestampAdjuster);
        break;
      case TYPE_SPLICE_SCHEDULE_COMMAND:
        command = parseSpliceScheduleCommand(sectionData);
        break;
      case TYPE_TIME_SIGNAL_COMMAND:
        command = parseTimeSignalCommand(sectionData, ptsAdjustment, timestampAdjuster);
        break;
      case TYPE_PRIVATE_COMMAND:
        command = parsePrivateCommand(sectionData, spliceCommandLength, ptsAdjustment);
        break;
      default:
        // Do nothing.
    }

    // The default case leaves command null, so unknown types still return a Metadata object, just
    // with no entries.
    return command == null ? new Metadata() : new Metadata(command);
  }

  private static SpliceInsertCommand parseInsertCommand(
      ParsableByteArray sectionData, long ptsAdjustment, TimestampAdjuster timestampAdjuster) {
    long spliceEventId = sectionData.readUnsignedInt();
    // Only the top bit of this byte is the cancel indicator; the other bits are discarded.
    boolean spliceEventCancelIndicator = (sectionData.readUnsignedByte() & 0x80) != 0;
    List componentSpliceList = Collections.EMPTY_LIST;
    boolean outOfNetworkIndicator = false;
    boolean programSpliceFlag = false;
    boolean spliceImmediateFlag = false;
    boolean autoReturn = false;
    int uniqueProgramId = 0;
    int availNum = 0;
    int availsExpected = 0;
    long programSplicePts = TIME_UNSET;
    long breakDurationUs = TIME_UNSET;
    // A cancelled event reads nothing more, so it keeps the defaults: an empty component list and
    // unset times.
    if (!spliceEventCancelIndicator) {
      int flags = sectionData.readUnsignedByte();
      outOfNetworkIndicator = (flags & 0x80) != 0;
      programSpliceFlag = (flags & 0x40) != 0;
      boolean durationFlag = (flags & 0x20) != 0;
      spliceImmediateFlag = (flags & 0x10) != 0;
      // A program-wide splice time is present only when the splice is not immediate; otherwise
      // programSplicePts stays TIME_UNSET.
      if (programSpliceFlag && !spliceImmediateFlag) {
        programSplicePts = TimeSignalCommand.a(ptsAdjustment, sectionData);
      }
      // Without the program splice flag, the times are carried per component, each one tagged and
      // adjusted to a playback position separately.
      if (!programSpliceFlag) {
        int componentCount = sectionData.readUnsignedByte();
        ArrayList components = new ArrayList<>(componentCount);
        for (int i = 0; i < componentCount; i++) {
          int componentTag = sectionData.readUnsignedByte();
          long componentSplicePts = TIME_UNSET;
          if (!spliceImmediateFlag) {
            componentSplicePts = TimeSignalCommand.a(ptsAdjustment, sectionData);
          }
          components.add(
              new SpliceInsertComponent(
                  componentTag,
                  componentSplicePts,
                  timestampAdjuster.adjustTsTimestamp(componentSplicePts)));
        }
        componentSpliceList = components;
      }
      if (durationFlag) {
        long firstByte = sectionData.readUnsignedByte();
        autoReturn = (firstByte & 0x80L) != 0L;
        // 90 kHz ticks to microseconds.
        breakDurationUs = ((firstByte & 1L) << 32 | sectionData.readUnsignedInt()) * 1000L / 90L;
      }
      // These three fields come after the optional parts, so the reads above must consume exactly
      // those parts for the values here to line up.
      uniqueProgramId = sectionData.readUnsignedShort();
      availNum = sectionData.readUnsignedByte();
      availsExpected = sectionData.readUnsignedByte();
    }
    return new SpliceInsertCommand(
        spliceEventId,
        spliceEventCancelIndicator,
        outOfNetworkIndicator,
        programSpliceFlag,
        spliceImmediateFlag,
        programSplicePts,
        timestampAdjuster.adjustTsTimestamp(programSplicePts),
        componentSpliceList,
        autoReturn,
        breakDurationUs,
        uniqueProgramId,
        availNum,
        availsExpected);
  }

  /**
   * Reads splice_count events. Unlike the insert command, times here are raw 32-bit UTC values
   * that are stored without passing through the timestamp adjuster, and no splice-immediate flag
   * is read.
   */
  private static SpliceScheduleCommand parseSpliceScheduleCommand(ParsableByteArray sectionData) {
    int spliceCount = sectionData.readUnsignedByte();
    ArrayList events = new ArrayList<>(spliceCount);
    for (int i = 0; i < spliceCount; i++) {
      long spliceEventId = sectionData.readUnsignedInt();
      boolean spliceEventCancelIndicator = (sectionData.readUnsignedByte() & 0x80) != 0;
      // An event with the cancel bit set keeps this empty list, which is mutable unlike the shared
      // empty list used by the insert command.
      ArrayList componentSpliceList = new ArrayList<>();
      boolean outOfNetworkIndicator = false;
      boolean programSpliceFlag = false;
      boolean autoReturn = false;
      int uniqueProgramId = 0;
      int availNum = 0;
      int availsExpected = 0;
      long utcSpliceTime = TIME_UNSET;
      long breakDurationUs = TIME_UNSET;
      if (!spliceEventCancelIndicator) {
        int flags = sectionData.readUnsignedByte();
        outOfNetworkIndicator = (flags & 0x80) != 0;
        programSpliceFlag = (flags & 0x40) != 0;
        boolean durationFlag = (flags & 0x20) != 0;
        if (programSpliceFlag) {
          utcSpliceTime = sectionData.readUnsignedInt();
        }
        if (!programSpliceFlag) {
          int componentCount = sectionData.readUnsignedByte();
          componentSpliceList = new ArrayList<>(componentCount);
          for (int j = 0; j < componentCount; j++) {
            int componentTag = sectionData.readUnsignedByte();
            long componentUtcSpliceTime = sectionData.readUnsignedInt();
            componentSpliceList.add(new ScheduleComponent(componentTag, componentUtcSpliceTime));
          }
        }
        if (durationFlag) {
          long firstByte = sectionData.readUnsignedByte();
          autoReturn = (firstByte & 0x80L) != 0L;
          // 90 kHz ticks to microseconds.
          breakDurationUs = ((firstByte & 1L) << 32 | sectionData.readUnsignedInt()) * 1000L / 90L;
        }
        uniqueProgramId = sectionData.readUnsignedShort();
        availNum = sectionData.readUnsignedByte();
        availsExpected = sectionData.readUnsignedByte();
      }
      events.add(
          new ScheduleEvent(
              spliceEventId,
              spliceEventCancelIndicator,
              outOfNetworkIndicator,
              programSpliceFlag,
              componentSpliceList,
              utcSpliceTime,
              autoReturn,
              breakDurationUs,
              uniqueProgramId,
              availNum,
              availsExpected));
    }
    return new SpliceScheduleCommand(events);
  }

  private static TimeSignalCommand parseTimeSignalCommand(
      ParsableByteArray sectionData, long ptsAdjustment, TimestampAdjuster timestampAdjuster) {
    // The splice time is read with the section's pts_adjustment applied, and the adjuster then
    // maps it to a playback position.
    long ptsTime = TimeSignalCommand.a(ptsAdjustment, sectionData);
    long playbackPositionUs = timestampAdjuster.adjustTsTimestamp(ptsTime);
    return new TimeSignalCommand(ptsTime, playbackPositionUs);
  }

  private static PrivateCommand parsePrivateCommand(
      ParsableByteArray sectionData, int commandLength, long ptsAdjustment) {
    long identifier = sectionData.readUnsignedInt();
    // The identifier takes the first four bytes of the command.
    int length = commandLength - 4;
    // A commandLength below 4 makes length negative, and the array allocation throws
    // NegativeArraySizeException. For example, a commandLength of 10 copies 6 bytes.
    byte[] commandBytes = new byte[length];
    sectionData.readBytes(commandBytes, 0, length);
    return new PrivateCommand(identifier, commandBytes, ptsAdjustment);
  }

}
