/*
 * Groups several unrelated jobs as static or stateless helpers. One is UTF-8 encoding, validation
 * and decoding over byte arrays and ByteBuffers, where each public entry point picks an array,
 * direct-buffer or generic path by the buffer's kind. Another is text hit testing that turns a
 * rectangle into a character range by scanning lines, bidi runs and segments. The file also holds
 * composable UI functions that emit rows, boxes and columns through a b03 composer, and readers
 * for mesh boxes, bit fields and WAV chunk headers. The UTF-8 validators carry an int state
 * between calls so a sequence split across chunks can be checked piece by piece.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.webkit.MimeTypeMap;

import com.google.protobuf.InvalidProtocolBufferException;

import belrovo.photoenhancer.R;

import java.nio.ByteBuffer;
import java.text.Bidi;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.SortedSet;
import java.util.zip.Inflater;

import org.json.JSONObject;

/**
 * Abstract only because initialize and loadAd have no body here; the UTF-8 instance methods read
 * no field of this class.
 */
public abstract class PreconditionUtils implements xt7 {
	/**
	 * Public mutable static slot; no method in this class reads or writes it.
	 */
	public static ge3 defaultHolder;

	/**
	 * Left to subclasses; nothing in this class calls it.
	 */
	public abstract void initialize(Context context, String value, pk7 settings, gd0 target, d59 callback);

	public abstract void loadAd(Context context, pk7 settings, gd0 target, d59 callback);

	/**
	 * Both xt7 hooks are empty here, so a subclass that needs behaviour from them must override
	 * them.
	 */
	@Override
	public void a() {
	}

	@Override
	public void b() {
	}

	/**
	 * Writes the UTF-8 form of str at the buffer's current position using only absolute puts, then
	 * moves the position past the last byte. Because position() is set only on success, a string
	 * that overflows the buffer leaves the position where it started and is reported through
	 * yb7.f. An unpaired surrogate throws in7.
	 */
	public static void encodeUtf8ToBuffer(String str, ByteBuffer byteBuffer) {
		int length = str.length();
		int position = byteBuffer.position();
		int i = 0;
		try {
			// ASCII prefix is written without advancing the output index
			for (char c; i < length && (c = str.charAt(i)) < '\u0080'; i++) {
				byteBuffer.put(position + i, (byte) c);
			}
			// All-ASCII string: finished, and the position moves by exactly length bytes.
			if (i == length) {
				byteBuffer.position(position + i);
				return;
			}
			// From here position is the absolute output index, which runs ahead of i once any
			// multi-byte char is written.
			position += i;
			// Each branch post-increments position for all but its last byte, so the loop's own
			// position++ steps past that last byte.
			for (; i < length; i++, position++) {
				char c = str.charAt(i);
				if (c < '\u0080') {
					byteBuffer.put(position, (byte) c);
				} else if (c < '\u0800') {
					byteBuffer.put(position++, (byte) (c >>> 6 | 0xc0));
					byteBuffer.put(position, (byte) (c & 0x3f | 0x80));
				} else if (c < '\ud800' || '\udfff' < c) {
					byteBuffer.put(position++, (byte) (c >>> 12 | 0xe0));
					byteBuffer.put(position++, (byte) (c >>> 6 & 0x3f | 0x80));
					byteBuffer.put(position, (byte) (c & 0x3f | 0x80));
				} else {
					char low;
					// A surrogate must start a valid pair. ++i consumes the low half so the loop
					// step moves past both chars; a lone surrogate at the end or a mismatched pair
					// throws in7.
					if (i + 1 == length || !Character.isSurrogatePair(c, low = str.charAt(++i))) {
						throw new in7(i, length);
					}
					// Four-byte form from the combined code point; U+1F600 becomes 0xF0 0x9F 0x98
					// 0x80.
					int codePoint = Character.toCodePoint(c, low);
					byteBuffer.put(position++, (byte) (codePoint >>> 18 | 0xf0));
					byteBuffer.put(position++, (byte) (codePoint >>> 12 & 0x3f | 0x80));
					byteBuffer.put(position++, (byte) (codePoint >>> 6 & 0x3f | 0x80));
					byteBuffer.put(position, (byte) (codePoint & 0x3f | 0x80));
				}
			}
			byteBuffer.position(position);
		} catch (IndexOutOfBoundsException e) {
			// Only reached when an absolute put runs past the limit; the buffer position is still
			// the starting one, so it serves as the base for the reported index.
			int bufferPosition = byteBuffer.position();
			int badIndex = Math.max(i, position - byteBuffer.position() + 1) + bufferPosition;
			yb7.f(str.charAt(i), badIndex);
		}
	}

	/**
	 * The same reference, including both null, is equal; otherwise first decides through equals,
	 * and a null first with a non-null second is unequal.
	 */
	public static boolean equalsNullSafe(Object first, Object second) {
		return first == second || first != null && first.equals(second);
	}

	/**
	 * Takes an extension without the leading dot; an extension the platform table does not know
	 * gives null.
	 */
	public static final String getMimeType(String str) {
		return MimeTypeMap.getSingleton().getMimeTypeFromExtension(str);
	}

	/**
	 * A key missing from the object yields null in that bj0 slot instead of an empty string.
	 */
	public static bj0 parseBuildInfo(JSONObject jSONObject) {
		return new bj0(jSONObject.optString("branch", null), jSONObject.optString("source", null), jSONObject.optString("version", null), jSONObject.optString("versionId", null), (byte) 9);
	}

	/**
	 * charBounds holds a left, right pair per char counted from lineStart, so this returns the
	 * right edge of char i; for i = lineStart + 2 it reads index 5.
	 */
	public static final float getBoundValue(float[] fArr, int i, int i2) {
		return fArr[((i - i2) * 2) + 1];
	}

	/**
	 * Builds a thin vertical bar at the x position of offset. layoutInfo maps the offset to a
	 * rect, with nu5.e used when layoutInfo is absent. The bar is density.G(2.0F) wide and is
	 * mirrored against width for RTL. With width 100, rect left 30 and thickness 2, LTR gives
	 * 30..32 and RTL gives 68..70, keeping the rect's top and bottom.
	 */
	public static final nu5 computeIndicatorBounds(rd5 density, int offset, kd7 layoutResult, o67 layoutInfo, boolean isRtl, int width) {
		nu5 rect;
		if (layoutInfo != null) {
			rect = layoutInfo.c(layoutResult.b.h(offset));
		} else {
			rect = nu5.e;
		}
		int thickness = density.G(2.0F);
		float left = rect.a;
		float start = isRtl ? width - left - thickness : left;
		float end = isRtl ? width - left : thickness + left;
		return new nu5(start, rect.b, end, rect.d);
	}

	/**
	 * Returns the first and last offsets of text segments inside rectF, or null when none qualify.
	 * Granularity 1 builds segments with gi3; any other value uses x13 on API 29 and later, and
	 * y13 before that. The top line comes from rectF.top and the bottom line from rectF.bottom,
	 * and findBoundedOffset then scans lines inward from each end.
	 */
	public static final int[] getVisibleCharRange(m67 textLayout, Layout layout, d70 layoutHelper, RectF rectF, int granularity, t8 inclusionStrategy) {
		za6 segmentFinder;
		if (granularity == 1) {
			segmentFinder = new gi3(textLayout.f.getText(), textLayout.k(), false);
		} else {
			CharSequence text = textLayout.f.getText();
			TextPaint textPaint = textLayout.a;
			segmentFinder = Build.VERSION.SDK_INT >= 29 ? new x13(text, textPaint) : new y13(text);
		}
		int lineForVertical = layout.getLineForVertical((int) rectF.top);
		// A top edge lower than textLayout.d of the hit line starts the scan on the next line;
		// past the last line (textLayout.g) nothing can match.
		if (rectF.top > textLayout.d(lineForVertical)) {
			lineForVertical++;
			if (lineForVertical >= textLayout.g) {
				return null;
			}
		}
		int lineForVertical2 = layout.getLineForVertical((int) rectF.bottom);
		if (lineForVertical2 == 0 && rectF.bottom < textLayout.h(0)) {
			return null;
		}
		int startOffset = findBoundedOffset(textLayout, layout, layoutHelper, lineForVertical, rectF, segmentFinder, inclusionStrategy, true);
		// Moves down one line at a time until some line yields a start or the bottom line is
		// reached.
		while (startOffset == -1 && lineForVertical < lineForVertical2) {
			lineForVertical++;
			startOffset = findBoundedOffset(textLayout, layout, layoutHelper, lineForVertical, rectF, segmentFinder, inclusionStrategy, true);
		}
		if (startOffset == -1) {
			return null;
		}
		int endOffset = findBoundedOffset(textLayout, layout, layoutHelper, lineForVertical2, rectF, segmentFinder, inclusionStrategy, false);
		// The end scan moves up but never above the line where the start was found, which keeps
		// the end from preceding the start by line.
		while (endOffset == -1 && lineForVertical < lineForVertical2) {
			lineForVertical2--;
			endOffset = findBoundedOffset(textLayout, layout, layoutHelper, lineForVertical2, rectF, segmentFinder, inclusionStrategy, false);
		}
		if (endOffset == -1) {
			return null;
		}
		// Both offsets are snapped through the segment finder: f on start + 1 and h on end - 1.
		return new int[]{segmentFinder.f(startOffset + 1), segmentFinder.h(endOffset - 1)};
	}

	/**
	 * Searches one line for the start (fromStart) or the end of the first segment, in run order,
	 * that inclusionStrategy accepts against bounds, and returns -1 when none does. It measures
	 * each char's left and right x and splits the line into bidi runs. Runs are visited
	 * first-to-last for a start and last-to-first for an end. Each overlapping run is
	 * binary-searched for the char at the bounds edge, then segments are tested one by one from
	 * there.
	 */
	public static final int findBoundedOffset(m67 textLayout, Layout layout, d70 layoutHelper, int line, RectF bounds, za6 segmentFinder, t8 inclusionStrategy, boolean fromStart) {
		int lineTop = layout.getLineTop(line);
		int lineBottom = layout.getLineBottom(line);
		int lineStart = layout.getLineStart(line);
		int lineEnd = layout.getLineEnd(line);
		// An empty line has no chars to hit.
		if (lineStart == lineEnd) {
			return -1;
		}
		// Two floats per char, left then right, indexed by (offset - lineStart) * 2.
		int size = (lineEnd - lineStart) * 2;
		float[] charBounds = new float[size];
		Layout textLayoutLayout = textLayout.f;
		int offset = textLayoutLayout.getLineStart(line);
		int endOffset = textLayout.e(line);
		// The end offset from textLayout.e(line) must not reach past the array sized from
		// layout.getLineEnd; sh3.a receives the message if it would.
		if (size < (endOffset - offset) * 2) {
			sh3.a("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2");
		}
		d93 positionCache = new d93(textLayout);
		// Direction 1 is Layout.DIR_LEFT_TO_RIGHT; together with each char's own direction it
		// decides which cached position is the left edge.
		boolean ltrParagraph = textLayoutLayout.getParagraphDirection(line) == 1;
		int index = 0;
		for (; offset < endOffset; offset++) {
			boolean isRtlCharAt = textLayoutLayout.isRtlCharAt(offset);
			float left;
			float right;
			// An LTR char takes its left edge from offset and its right edge from offset + 1, and
			// an RTL char the reverse. The last flag to positionCache.a is true when char and
			// paragraph directions agree.
			if (ltrParagraph && !isRtlCharAt) {
				left = positionCache.a(offset, false, false, true);
				right = positionCache.a(offset + 1, true, true, true);
			} else if (ltrParagraph && isRtlCharAt) {
				right = positionCache.a(offset, false, false, false);
				left = positionCache.a(offset + 1, true, true, false);
			} else if (isRtlCharAt) {
				right = positionCache.a(offset, false, false, true);
				left = positionCache.a(offset + 1, true, true, true);
			} else {
				left = positionCache.a(offset, false, false, false);
				right = positionCache.a(offset + 1, true, true, false);
			}
			charBounds[index] = left;
			charBounds[index + 1] = right;
			index += 2;
		}
		// Runs come from layoutHelper's own Layout and paragraph Bidi. Line offsets are made
		// paragraph-relative for createLineBidi, and run bounds are shifted back to absolute
		// offsets by adding runLineStart.
		Layout helperLayout = (Layout) layoutHelper.c;
		int runLineStart = helperLayout.getLineStart(line);
		int runLineEnd = helperLayout.getLineEnd(line);
		int paragraphIndex = layoutHelper.m(runLineStart, false);
		int paragraphStart = layoutHelper.n(paragraphIndex);
		Bidi paragraphBidi = layoutHelper.h(paragraphIndex);
		Bidi lineBidi;
		ju3[] runs;
		if (paragraphBidi != null && (lineBidi = paragraphBidi.createLineBidi(runLineStart - paragraphStart, runLineEnd - paragraphStart)) != null) {
			int runCount = lineBidi.getRunCount();
			runs = new ju3[runCount];
			for (int run = 0; run < runCount; run++) {
				// An odd embedding level marks the run as right-to-left.
				runs[run] = new ju3(lineBidi.getRunStart(run) + runLineStart, lineBidi.getRunLimit(run) + runLineStart, lineBidi.getRunLevel(run) % 2 == 1);
			}
		} else {
			// Without a paragraph Bidi the whole line is one run in the direction of its first
			// char.
			runs = new ju3[]{new ju3(runLineStart, runLineEnd, helperLayout.isRtlCharAt(runLineStart))};
		}
		yj3 progression;
		// The start search walks runs from first to last and the end search from last to first;
		// ak3 and yj3 carry first index, last index and step.
		if (fromStart) {
			progression = new ak3(0, runs.length - 1, 1);
		} else {
			progression = new yj3(runs.length - 1, 0, -1);
		}
		int runIndex = progression.b;
		int lastIndex = progression.c;
		int step = progression.d;
		// Skips the walk entirely when the progression is empty.
		if (step > 0 && runIndex <= lastIndex || step < 0 && lastIndex <= runIndex) {
			while (true) {
				ju3 run = runs[runIndex];
				boolean isRtl = run.c;
				int runStart = run.a;
				int runEnd = run.b;
				float runLeft;
				// The visual left of an RTL run is the left edge of its last char, and of an LTR
				// run the left edge of its first. For an LTR run 5..8 with lineStart 2, runLeft is
				// charBounds[6] and runRight is charBounds[11].
				if (isRtl) {
					runLeft = charBounds[(runEnd - 1 - lineStart) * 2];
				} else {
					runLeft = charBounds[(runStart - lineStart) * 2];
				}
				float runRight;
				if (isRtl) {
					runRight = getBoundValue(charBounds, runStart, lineStart);
				} else {
					runRight = getBoundValue(charBounds, runEnd - 1, lineStart);
				}
				float left = bounds.left;
				found: {
					if (fromStart) {
						// A run counts only when it overlaps bounds horizontally: its right edge
						// is not left of bounds.left and its left edge is not right of
						// bounds.right.
						if (runRight >= left) {
							float right = bounds.right;
							if (runLeft <= right) {
								int startIndex;
								// If the run's leading edge already lies inside bounds, its first
								// char is the start. Otherwise the binary search finds the char
								// under bounds.left for LTR or bounds.right for RTL.
								if (!isRtl && left <= runLeft || isRtl && right >= runRight) {
									startIndex = runStart;
								} else {
									int high = runEnd;
									int low = runStart;
									// Keeps low on a char whose left edge has not passed the bound
									// and high on one whose has, stopping when they are adjacent.
									// For LTR lefts 0, 10, ..., 70 and bounds.left 35: mid 4 (40)
									// sets high, mid 2 sets low, and mid 3 (30) sets low, so the
									// start is char 3, spanning 30..40.
									while (high - low > 1) {
										int mid = (high + low) / 2;
										float midLeft = charBounds[(mid - lineStart) * 2];
										if (!isRtl && midLeft > bounds.left || isRtl && midLeft < bounds.right) {
											high = mid;
											continue;
										}
										low = mid;
									}
									startIndex = isRtl ? high : low;
								}
								// Widens the start char to its enclosing segment and clamps it to
								// the run; a segment beginning at or past runEnd is no match.
								int segmentEnd = segmentFinder.h(startIndex);
								if (segmentEnd != -1) {
									int segmentStart = segmentFinder.f(segmentEnd);
									if (segmentStart < runEnd) {
										if (segmentStart >= runStart) {
											runStart = segmentStart;
										}
										if (segmentEnd > runEnd) {
											segmentEnd = runEnd;
										}
										// Each candidate segment spans the full line height; only
										// its x edges come from charBounds.
										RectF segmentBounds = new RectF(0.0F, lineTop, 0.0F, lineBottom);
										while (true) {
											segmentBounds.left = isRtl ? charBounds[(segmentEnd - 1 - lineStart) * 2] : charBounds[(runStart - lineStart) * 2];
											float segmentRight;
											if (isRtl) {
												segmentRight = getBoundValue(charBounds, runStart, lineStart);
											} else {
												// segmentEnd is exclusive, so the LTR right edge is
												// read from the char before it; segmentEnd is
												// recomputed from h for the next segment.
												segmentEnd--;
												segmentRight = getBoundValue(charBounds, segmentEnd, lineStart);
											}
											segmentBounds.right = segmentRight;
											// The first segment that inclusionStrategy accepts
											// ends the search, and runStart already holds that
											// segment's start offset.
											if ((Boolean) inclusionStrategy.invoke(segmentBounds, bounds)) {
												break found;
											}
											// Otherwise steps to the next segment with c, and
											// gives up on this run once the segment leaves it.
											runStart = segmentFinder.c(runStart);
											if (runStart == -1 || runStart >= runEnd) {
												break;
											}
											segmentEnd = segmentFinder.h(runStart);
											if (segmentEnd > runEnd) {
												segmentEnd = runEnd;
											}
										}
									}
								}
							}
						}
						// No segment in this run matched, so -1 is the run's result.
						runStart = -1;
					} else {
						// Mirrors the start search: finds the last char inside bounds, widens it
						// to a segment clamped to the run, and walks segments backward with k.
						foundEnd: {
							if (runRight >= left) {
								float right = bounds.right;
								if (runLeft <= right) {
									int endIndex;
									if (!isRtl && right >= runRight || isRtl && left <= runLeft) {
										endIndex = runEnd - 1;
									} else {
										int high = runEnd;
										int low = runStart;
										while (high - low > 1) {
											int mid = (high + low) / 2;
											float midLeft = charBounds[(mid - lineStart) * 2];
											if (!isRtl && midLeft > bounds.right || isRtl && midLeft < bounds.left) {
												high = mid;
												continue;
											}
											low = mid;
										}
										endIndex = isRtl ? high : low;
									}
									int segmentStart = segmentFinder.f(endIndex + 1);
									if (segmentStart != -1) {
										int segmentEnd = segmentFinder.h(segmentStart);
										if (segmentEnd > runStart) {
											if (segmentStart < runStart) {
												segmentStart = runStart;
											}
											if (segmentEnd <= runEnd) {
												runEnd = segmentEnd;
											}
											RectF segmentBounds = new RectF(0.0F, lineTop, 0.0F, lineBottom);
											while (true) {
												segmentBounds.left = isRtl ? charBounds[(runEnd - 1 - lineStart) * 2] : charBounds[(segmentStart - lineStart) * 2];
												segmentBounds.right = isRtl ? getBoundValue(charBounds, segmentStart, lineStart) : getBoundValue(charBounds, runEnd - 1, lineStart);
												// On acceptance runEnd holds the exclusive end of
												// the accepted segment, which becomes the return
												// value.
												if ((Boolean) inclusionStrategy.invoke(segmentBounds, bounds)) {
													break foundEnd;
												}
												runEnd = segmentFinder.k(runEnd);
												if (runEnd == -1 || runEnd <= runStart) {
													break;
												}
												segmentStart = segmentFinder.f(runEnd);
												if (segmentStart < runStart) {
													segmentStart = runStart;
												}
											}
										}
									}
								}
							}
							// No segment matched; -1 reaches the caller through runStart.
							runEnd = -1;
						}
						runStart = runEnd;
					}
				}
				// A non-negative result from this run is final; otherwise the next run in the
				// progression is tried.
				if (runStart >= 0) {
					return runStart;
				}
				if (runIndex == lastIndex) {
					return -1;
				}
				runIndex += step;
			}
		}
		return -1;
	}

	/**
	 * Maps two style codes, matching java.text.DateFormat's FULL (0) through SHORT (3), to a fixed
	 * pattern, date then time. For example, (1, 3) gives "MMMM d, yyyy h:mm a". Time styles 0 and
	 * 1 share the zoned pattern. Locale.US keeps month and day names in English whatever the
	 * device locale. An unknown code in either argument goes to qe.i and null is returned.
	 */
	public static SimpleDateFormat createDateTimeFormat(int i, int i2) {
		String str;
		String str2;
		if (i == 0) {
			str = "EEEE, MMMM d, yyyy";
		} else if (i == 1) {
			str = "MMMM d, yyyy";
		} else if (i == 2) {
			str = "MMM d, yyyy";
		} else if (i != 3) {
			qe.i(j85.h(i, "Unknown DateFormat style: "));
			return null;
		} else {
			str = "M/d/yy";
		}
		StringBuilder sb = new StringBuilder(str);
		sb.append(" ");
		if (i2 == 0 || i2 == 1) {
			str2 = "h:mm:ss a z";
		} else if (i2 == 2) {
			str2 = "h:mm:ss a";
		} else if (i2 != 3) {
			qe.i(j85.h(i2, "Unknown DateFormat style: "));
			return null;
		} else {
			str2 = "h:mm a";
		}
		sb.append(str2);
		return new SimpleDateFormat(sb.toString(), Locale.US);
	}

	public static boolean hasGlyph(TextPaint textPaint, String str) {
		return textPaint.hasGlyph(str);
	}

	/**
	 * True only when collection is ordered by a comparator equal to the given one. A SortedSet
	 * with natural ordering reports null, so kr4.c is compared in its place. A jf3 exposes its
	 * comparator in field e, and any other collection gives false. The getClass calls throw
	 * NullPointerException for null arguments.
	 */
	public static boolean comparatorMatches(Comparator comparator, Collection collection) {
		comparator.getClass();
		collection.getClass();
		Comparator collectionComparator;
		if (collection instanceof SortedSet) {
			collectionComparator = ((SortedSet) collection).comparator();
			if (collectionComparator == null) {
				collectionComparator = kr4.c;
			}
		} else {
			if (!(collection instanceof jf3)) {
				return false;
			}
			collectionComparator = ((jf3) collection).e;
		}
		return comparator.equals(collectionComparator);
	}

	/**
	 * Varargs wrapper over Arrays.hashCode, so the result depends on element order, and null
	 * elements hash as 0.
	 */
	public static int hashOf(Object... objArr) {
		return Arrays.hashCode(objArr);
	}

	/**
	 * Asks measurable for an intrinsic size. The intrinsic is wrapped in a tl1 tagged Max and
	 * Height, measured under constraints that j51.b builds from width, and the measured height is
	 * returned. The three siblings differ only in the Min or Max tag, the Width or Height tag, and
	 * which dimension feeds the constraints and is read back.
	 */
	public static int maxIntrinsicHeight(pu3 measurable, s74 scope, gc4 intrinsic, int width) {
		return measurable.d(new xl3(scope, scope.getLayoutDirection()), new tl1(intrinsic, tc4.Max, uc4.Height, (byte) 1), j51.b(0, width, 0, 0, 13)).getHeight();
	}

	public static int maxIntrinsicWidth(pu3 measurable, s74 scope, gc4 intrinsic, int height) {
		return measurable.d(new xl3(scope, scope.getLayoutDirection()), new tl1(intrinsic, tc4.Max, uc4.Width, (byte) 1), j51.b(0, 0, 0, height, 7)).getWidth();
	}

	public static int minIntrinsicHeight(pu3 measurable, s74 scope, gc4 intrinsic, int width) {
		return measurable.d(new xl3(scope, scope.getLayoutDirection()), new tl1(intrinsic, tc4.Min, uc4.Height, (byte) 1), j51.b(0, width, 0, 0, 13)).getHeight();
	}

	public static int minIntrinsicWidth(pu3 measurable, s74 scope, gc4 intrinsic, int height) {
		return measurable.d(new xl3(scope, scope.getLayoutDirection()), new tl1(intrinsic, tc4.Min, uc4.Width, (byte) 1), j51.b(0, 0, 0, height, 7)).getWidth();
	}

	/**
	 * Grows rect by an outset and packs its corners as float-bit pairs, x in the high 32 bits and
	 * y in the low. The corners come in the order (left, top), (right, top), (right, bottom),
	 * (left, bottom). Each is mapped through combined.f and returned with the mapped origin.
	 */
	public static xp0 buildCornerPath(xt3 node, fb transform, nu5 rect, float padding) {
		transform.getClass();
		rect.getClass();
		z05[] corners = new z05[4];
		du3 coordinates = node.a();
		coordinates.getClass();
		fb combined = transform.h(coordinates.b());
		// The outset is padding divided by combined.c(), floored at 0.001 so a zero cannot divide;
		// with padding 8 and c() of 2 the rect grows by 4 on every side.
		float outset = padding / Math.max(combined.c(), 0.001F);
		float left = rect.a - outset;
		float top = rect.b - outset;
		float right = rect.c + outset;
		float bottom = rect.d + outset;
		corners[0] = new z05((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
		corners[1] = new z05((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
		corners[2] = new z05((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL);
		long leftBits = Float.floatToRawIntBits(left);
		corners[3] = new z05(Float.floatToRawIntBits(bottom) & 0xffffffffL | leftBits << 32);
		Iterable iterable = (Iterable) ru0.Q(corners);
		ArrayList list = new ArrayList<>(ns0.m0(iterable, 10));
		for (z05 corner : (Iterable<z05>) iterable) {
			list.add(new z05(combined.f(corner.a)));
		}
		return new xp0(list, combined.f(0L));
	}

	/**
	 * Reads a sequence of size-prefixed boxes, optionally raw-deflate compressed, and returns one
	 * eq5 mesh for each box of the mesh type. Any malformed box makes the whole result null rather
	 * than partial.
	 */
	public static ArrayList parseBoxList(a95 input) {
		a95 data = input;
		// Parsing starts only when input.t() is 0; the next 7 bytes are skipped before the 4-byte
		// type is read.
		if (input.t() == 0) {
			input.G(7);
			int type = input.g();
			// One type marks a deflated payload that is inflated into a fresh a95, the other is
			// read in place, and any other type is rejected with null.
			if (type == 1684433976) {
				// Deflate-compressed payload
				data = new a95();
				// true selects raw deflate without a zlib header; end() runs on every exit path,
				// including a thrown exception, so the native inflater is released.
				Inflater inflater = new Inflater(true);
				boolean inflated;
				try {
					inflated = pn7.C(input, data, inflater);
				} catch (Throwable e) {
					inflater.end();
					throw e;
				}
				if (!inflated) {
					inflater.end();
					return null;
				}
				inflater.end();
			} else if (type != 1918990112) {
				return null;
			}
			ArrayList list = new ArrayList<>();
			int position = data.b;
			int limit = data.c;
			int boxEnd;
			// Box sizes count from the start of the box including the size field, so boxEnd is
			// size plus the box's start position.
			for (; position < limit; position = boxEnd) {
				boxEnd = data.g() + position;
				// A size that does not move forward or runs past the data is malformed, which also
				// stops a zero size from looping forever.
				if (boxEnd <= position || boxEnd > limit) {
					return null;
				}
				// Only boxes of this type are parsed; others are passed over by moving to boxEnd.
				if (data.g() == 1835365224) {
					int vertexCount = data.g();
					eq5 mesh;
					parse: {
						// Caps: at most 10000 vertex floats, 32000 coordinates and 128000 indices
						// per sub-mesh; exceeding any of them makes mesh null.
						if (vertexCount <= 10000) {
							float[] vertices = new float[vertexCount];
							for (int k = 0; k < vertexCount; k++) {
								vertices[k] = Float.intBitsToFloat(data.g());
							}
							int coordinateCount = data.g();
							if (coordinateCount <= 32000) {
								double log2 = Math.log(2.0);
								// Each index delta takes ceil(log2(2 * vertexCount)) bits, room
								// for a signed delta; 100 vertices need ceil(log2 200) = 8 bits.
								int vertexIndexBits = (int) Math.ceil(Math.log(vertexCount * 2.0) / log2);
								byte[] bytes = data.a;
								// The bit reader shares data's byte array and starts at data's
								// byte offset times 8.
								nn0 bits = new nn0(bytes, bytes.length, (byte) 3);
								bits.r(data.b * 8);
								float[] coordinates = new float[coordinateCount * 5];
								int[] lastIndices = new int[5];
								int coordinateIndex = 0;
								for (int k = 0; k < coordinateCount; k++) {
									for (int component = 0; component < 5; component++) {
										int previous = lastIndices[component];
										int encoded = bits.i(vertexIndexBits);
										// Zigzag decoding maps 0, 1, 2, 3 to 0, -1, 1, -2. Each of
										// the five components keeps its own previous vertex index,
										// so deltas run per component.
										int vertexIndex = (encoded >> 1 ^ -(encoded & 1)) + previous;
										if (vertexIndex >= vertexCount || vertexIndex < 0) {
											mesh = null;
											break parse;
										}
										// A coordinate is five floats looked up from the vertex
										// table; positions later use the first three and texture
										// coordinates the last two.
										coordinates[coordinateIndex] = vertices[vertexIndex];
										lastIndices[component] = vertexIndex;
										coordinateIndex++;
									}
								}
								// Rounds the bit position up to a byte boundary before the 32-bit
								// sub-mesh count; a position of 13 becomes 16.
								bits.r(bits.g() + 7 & ~7);
								int subMeshCount = bits.i(32);
								gs[] subMeshes = new gs[subMeshCount];
								for (int k = 0; k < subMeshCount; k++) {
									// Each sub-mesh header is an 8-bit texture id, an 8-bit draw
									// mode and a 32-bit index count.
									int textureId = bits.i(8);
									int drawMode = bits.i(8);
									int indexCount = bits.i(32);
									if (indexCount > 128000) {
										mesh = null;
										break parse;
									}
									int indexBits = (int) Math.ceil(Math.log(coordinateCount * 2.0) / log2);
									float[] positions = new float[indexCount * 3];
									float[] textureCoordinates = new float[indexCount * 2];
									int coordinate = 0;
									for (int v = 0; v < indexCount; v++) {
										int encoded = bits.i(indexBits);
										// Indices are zigzag deltas from the previous index,
										// starting at 0 for each sub-mesh, and must land inside
										// the coordinate table.
										coordinate = (encoded >> 1 ^ -(encoded & 1)) + coordinate;
										if (coordinate < 0 || coordinate >= coordinateCount) {
											mesh = null;
											break parse;
										}
										int positionIndex = v * 3;
										int source = coordinate * 5;
										positions[positionIndex] = coordinates[source];
										positions[positionIndex + 1] = coordinates[source + 1];
										positions[positionIndex + 2] = coordinates[source + 2];
										int textureIndex = v * 2;
										textureCoordinates[textureIndex] = coordinates[source + 3];
										textureCoordinates[textureIndex + 1] = coordinates[source + 4];
									}
									subMeshes[k] = new gs(textureId, drawMode, positions, textureCoordinates);
								}
								mesh = new eq5(subMeshes);
							} else {
								mesh = null;
							}
						} else {
							mesh = null;
						}
					}
					if (mesh == null) {
						return null;
					}
					list.add(mesh);
				}
				// Moves to the box end whatever was consumed, so trailing bytes of a mesh box and
				// whole unknown boxes are both passed over.
				data.F(boxEnd);
			}
			return list;
		}
		return null;
	}

	/**
	 * Checks that bytes index..limit of a buffer validly continue UTF-8 text, given the state left
	 * by an earlier chunk. Returns 0 when everything ends on a char boundary and -1 on any
	 * malformed byte. Otherwise it returns a nonzero state for the unfinished char at the end,
	 * which the next call accepts as its state.
	 */
	public static int partialUtf8Buffer(int state, int index, int limit, ByteBuffer byteBuffer) {
		if (state != 0) {
			if (index >= limit) {
				return state;
			}
			// The low byte of state is the lead byte. A state holding only that byte is the byte
			// sign-extended, so ~(state >> 8) is 0, which marks the second byte as not yet read.
			byte byte1 = (byte) state;
			if (byte1 < -32) {
				// Lead bytes 0xC0 and 0xC1, below -62 as signed bytes, could only encode overlong
				// forms.
				if (byte1 < -62) {
					return -1;
				}
				int next = index + 1;
				// Continuation bytes are 0x80..0xBF, which is -128..-65 as signed bytes; anything
				// above -65 breaks the sequence.
				if (byteBuffer.get(index) > -65) {
					return -1;
				}
				index = next;
			} else if (byte1 < -16) {
				byte byte2 = (byte) ~(state >> 8);
				int next;
				if (byte2 == 0) {
					next = index + 1;
					byte2 = byteBuffer.get(index);
					if (next >= limit) {
						return kn7.b(byte1, byte2);
					}
				} else {
					next = index;
				}
				// After 0xE0 the second byte must be at least 0xA0 (-96) to rule out an overlong
				// form; after 0xED it must be below 0xA0 to keep surrogate code points out.
				if (byte2 > -65 || byte1 == -32 && byte2 < -96 || byte1 == -19 && byte2 >= -96) {
					return -1;
				}
				index = next + 1;
				if (byteBuffer.get(next) > -65) {
					return -1;
				}
			} else {
				int byte2 = (byte) ~(state >> 8);
				int next;
				byte byte3;
				if (byte2 == 0) {
					next = index + 1;
					byte2 = byteBuffer.get(index);
					if (next >= limit) {
						return kn7.b(byte1, byte2);
					}
					byte3 = 0;
				} else {
					byte3 = (byte) (state >> 16);
					next = index;
				}
				if (byte3 == 0) {
					int after = next + 1;
					byte3 = byteBuffer.get(next);
					if (after >= limit) {
						return kn7.c(byte1, byte2, byte3);
					}
					next = after;
				}
				if (byte2 > -65) {
					return -1;
				}
				byte2 += 112;
				// Adding 0x70 and shifting folds three checks into one. A lead above 0xF4, 0xF0
				// with a second byte below 0x90, and 0xF4 with a second byte above 0x8F all leave
				// nonzero bits.
				if (byte2 + (byte1 << 28) >> 30 != 0 || byte3 > -65) {
					return -1;
				}
				index = next + 1;
				if (byteBuffer.get(next) > -65) {
					return -1;
				}
			}
		}
		PreconditionUtils processor = kn7.a;
		int longLimit = limit - 7;
		int asciiEnd;
		// Skips eight bytes at a time while no byte has its high bit set, that is while all eight
		// are ASCII; the last seven bytes are left to the byte loop.
		for (asciiEnd = index; asciiEnd < longLimit && (byteBuffer.getLong(asciiEnd) & 0x8080808080808080L) == 0L; asciiEnd += 8) {
		}
		int position = asciiEnd - index + index;
		while (position < limit) {
			int next = position + 1;
			byte lead = byteBuffer.get(position);
			if (lead < 0) {
				if (lead < -32) {
					if (next >= limit) {
						// A two-byte lead as the final byte is returned as the state itself.
						return lead;
					}
					if (lead >= -62 && byteBuffer.get(next) <= -65) {
						position += 2;
						continue;
					}
					return -1;
				}
				if (lead < -16) {
					if (next >= limit - 1) {
						// Three-byte sequences cut off by limit are handed to kn7.d, whose result
						// is returned as the state.
						return kn7.d(lead, next, limit - next, byteBuffer);
					}
					byte second = byteBuffer.get(next);
					if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)
							&& byteBuffer.get(position + 2) <= -65) {
						position += 3;
						continue;
					}
					return -1;
				}
				if (next >= limit - 2) {
					return kn7.d(lead, next, limit - next, byteBuffer);
				}
				int third = position + 2;
				int second = byteBuffer.get(next);
				if (second > -65) {
					return -1;
				}
				second += 112;
				if (second + (lead << 28) >> 30 != 0) {
					return -1;
				}
				int fourth = position + 3;
				if (byteBuffer.get(third) > -65) {
					return -1;
				}
				position += 4;
				if (byteBuffer.get(fourth) > -65) {
					return -1;
				}
			} else {
				position = next;
			}
		}
		// Reached only when the last char ends exactly at limit.
		return 0;
	}

	/**
	 * null gives LIFETIME; otherwise gb5's table entry decides: 1 is MONTH, 2 is YEAR, and any
	 * other entry is WEEK.
	 */
	public static final PeriodTier toPeriodTier(SubscriptionPeriod period) {
		int i = period == null ? -1 : gb5.$SwitchMap$unnamed$lc5[period.ordinal()];
		if (i != -1) {
			return i != 1 ? i != 2 ? PeriodTier.WEEK : PeriodTier.YEAR : PeriodTier.MONTH;
		}
		return PeriodTier.LIFETIME;
	}

	/**
	 * Draws an 18-unit ring and an 8-unit filled dot whose layers scale with a repeating 0.55..1.0
	 * pulse, plus a 1.5-wide accent outline. When reduceMotion from i8.b is set, a z36 provider
	 * replaces the pulse. The body is skipped when composer.Q reports no change, and in either
	 * case the scope's restart lambda is set to call this again with the same changed bits.
	 */
	public static final void StepPulseAnimation(int changed, b03 composer) {
		composer.a0(1538321781);
		if (composer.Q(changed & 1, changed != 0)) {
			boolean reduceMotion = i8.b(composer);
			zg3 pulse = dg.e(dg.X("stepPulse", composer, 0), 0.55F, 1.0F, bi1.o0(bi1.D0(900, 2, c22.b), ey5.Reverse, 4),
					"stepPulseT", composer, 29112, 0);
			// The remembered provider is rebuilt when reduceMotion or the pulse changes, or on
			// first run when composer.L returns the ky0.a empty marker; otherwise the stored one
			// is reused across recompositions.
			boolean invalid = composer.g(reduceMotion) | composer.f(pulse);
			Object scaleProvider = composer.L();
			qj5 empty = ky0.a;
			if (invalid || scaleProvider == empty) {
				if (reduceMotion) {
					scaleProvider = new z36((byte) 5);
				} else {
					scaleProvider = new tk5(pulse, (byte) 5);
				}
				composer.i0(scaleProvider);
			}
			ky2 scale = (ky2) scaleProvider;
			ql4 companion = ql4.b;
			tl4 boxModifier = ln6.i(companion, 18.0F);
			kc4 measurePolicy = ee0.c(l43.h, false);
			int hash = Long.hashCode(composer.T);
			oc5 locals = composer.l();
			tl4 materialized = dg.J(composer, boxModifier);
			dy0.s2.getClass();
			// Node emission pattern used throughout. c0 opens the node; k creates it through bv3.U
			// while the composer is inserting (S), and l0 reuses the existing one otherwise. xt4.A
			// then writes the measure policy, locals, compound hash and modifier, and the matching
			// q(true) closes the node.
			composer.c0();
			if (composer.S) {
				composer.k(bv3.U);
			} else {
				composer.l0();
			}
			xt4.A(l43.w, composer, measurePolicy);
			xt4.A(l43.v, composer, locals);
			xt4.A(l43.x, composer, Integer.valueOf(hash));
			xt4.w(composer);
			xt4.A(l43.u, composer, materialized);
			tl4 ringModifier = ln6.i(companion, 18.0F);
			boolean scaleChanged = composer.f(scale);
			// Ring and dot each remember their own ay1 layer keyed on scale; the ring drawer ig6
			// takes no inputs and is created only once.
			Object ringLayer = composer.L();
			if (scaleChanged || ringLayer == empty) {
				ringLayer = new ay1(scale, (byte) 6);
				composer.i0(ringLayer);
			}
			tl4 ring = fb1.H(ringModifier, (my2) ringLayer);
			Object ringDrawer = composer.L();
			if (ringDrawer == empty) {
				ringDrawer = new ig6((byte) 3);
				composer.i0(ringDrawer);
			}
			ru0.a(48, (my2) ringDrawer, composer, ring);
			tl4 dotModifier = ln6.i(companion, 8.0F);
			boolean scaleChanged2 = composer.f(scale);
			Object dotLayer = composer.L();
			if (scaleChanged2 || dotLayer == empty) {
				dotLayer = new ay1(scale, (byte) 7);
				composer.i0(dotLayer);
			}
			tl4 dot = fb1.H(dotModifier, (my2) dotLayer);
			a36 circle = b36.a;
			tl4 clippedDot = zb4.v(dot, circle);
			// The dot fill and the outline both use ku4.b and the circle shape b36.a.
			long accent = ku4.b;
			ee0.a(zh7.t(clippedDot, accent, zh7.c), composer, 0);
			ee0.a(ru0.n(ln6.i(companion, 18.0F), 1.5F, accent, circle), composer, 0);
			composer.q(true);
		} else {
			composer.T();
		}
		// s() returns null when there is no restart scope, in which case no lambda is stored.
		bu5 scope = composer.s();
		if (scope != null) {
			scope.d = new j66((byte) 9, changed);
		}
	}

	/**
	 * Chains a pointer filter onto modifier that passes events to view through am. A wj callback
	 * is linked to the filter in both directions and then handed to view, so the view can reach
	 * the filter through it.
	 */
	public static final tl4 pointerInteropFilter(tl4 modifier, gm view) {
		ci5 filter = new ci5();
		filter.b = new am(view, (byte) 2);
		wj requestDisallow = new wj();
		wj previous = filter.c;
		if (previous != null) {
			previous.c = null;
		}
		filter.c = requestDisallow;
		requestDisallow.c = filter;
		view.setOnRequestDisallowInterceptTouchEvent$ui(requestDisallow);
		return modifier.f(filter);
	}

	/**
	 * Full-width box holding a full-width button labelled from R.string.try_another_effect that
	 * calls onClick. A badge is pinned to the top end, offset by (-10, -8), unless hideBadge is
	 * set.
	 */
	public static final void TryAnotherEffectContent(int changed, ky2 onClick, b03 composer, tl4 modifier, boolean hideBadge) {
		onClick.getClass();
		composer.a0(-1882201074);
		// Each parameter takes a three-bit slot in dirty: 4 or 2 marks changed or unchanged for
		// slot 0, 32 or 16 for slot 1, and 256 or 128 for slot 2. modifier is compared only when
		// the caller has not already set slot 2 in changed.
		int dirty = (composer.g(hideBadge) ? 4 : 2) | changed | (composer.h(onClick) ? 32 : 16);
		if ((changed & 0x180) == 0) {
			dirty |= composer.f(modifier) ? 256 : 128;
		}
		// composer.Q receives bit 0 and whether dirty & 0x93 differs from 146, the value where all
		// three slots read unchanged (2 + 16 + 128).
		if (composer.Q(dirty & 1, (dirty & 0x93) != 146)) {
			tl4 fillModifier = ln6.d(modifier, 1.0F);
			kc4 measurePolicy = ee0.c(l43.d, false);
			int hash = Long.hashCode(composer.T);
			oc5 locals = composer.l();
			tl4 materialized = dg.J(composer, fillModifier);
			dy0.s2.getClass();
			composer.c0();
			if (composer.S) {
				composer.k(bv3.U);
			} else {
				composer.l0();
			}
			xt4.A(l43.w, composer, measurePolicy);
			xt4.A(l43.v, composer, locals);
			xt4.A(l43.x, composer, Integer.valueOf(hash));
			xt4.w(composer);
			xt4.A(l43.u, composer, materialized);
			su4 buttonStyle = su4.i;
			String label = k05.q(R.string.try_another_effect, composer);
			ge3 icon = rl3.x();
			ql4 companion = ql4.b;
			// dirty & 0x70 passes onClick's change bits on in the same slot position that ju4.a
			// uses for its second argument.
			ju4.a(label, onClick, ln6.d(companion, 1.0F), buttonStyle, null, icon, false, false, false, composer, dirty & 0x70 | 0x180, 464);
			// Each branch opens its own group under a distinct Z key and closes it, so both paths
			// leave the composer with the same nesting.
			if (!hideBadge) {
				composer.Z(-1699547738);
				ib0 topEnd = l43.f;
				ru0.f(zh7.a0(je0.a.b(companion, topEnd), -10.0F, -8.0F), 0, 0L, 0.0F, 0.0F, 0.0F, composer, 0, 62);
				composer.q(false);
			} else {
				composer.Z(-1699447794);
				composer.q(false);
			}
			composer.q(true);
		} else {
			composer.T();
		}
		bu5 scope = composer.s();
		if (scope != null) {
			scope.d = new tz5(changed, onClick, modifier, hideBadge);
		}
	}

	/**
	 * Fits a polynomial of degree min(2, n - 1) to n points by least squares, with x in fArr and y
	 * in fArr2. Coefficients, constant first, go into fArr3, which needs min(3, n) slots. Columns
	 * 1, x and x² are orthonormalised by Gram-Schmidt into Q with upper-triangular R, then R·c =
	 * Qᵀy is back-substituted. For (0, 1) and (1, 3) it fits a line and yields 1 and 2.
	 */
	public static final void solveLeastSquares(float[] fArr, float[] fArr2, int i, float[] fArr3) {
		if (i == 0) {
			// rh3.a receives the message when no points are given.
			rh3.a("At least one point must be provided");
		}
		// Degree is capped at 2 and at n - 1, so unknowns never outnumber points: one point gives
		// a constant, two give a line.
		int min = Math.min(2, i - 1) + 1;
		float[][] fArr4 = new float[min][];
		for (int i3 = 0; i3 < min; i3++) {
			fArr4[i3] = new float[i];
		}
		for (int i4 = 0; i4 < i; i4++) {
			fArr4[0][i4] = 1.0f;
			for (int i5 = 1; i5 < min; i5++) {
				// Row k holds x to the power k for every point.
				fArr4[i5][i4] = fArr4[i5 - 1][i4] * fArr[i4];
			}
		}
		float[][] fArr5 = new float[min][];
		for (int i6 = 0; i6 < min; i6++) {
			fArr5[i6] = new float[i];
		}
		float[][] fArr6 = new float[min][];
		for (int i7 = 0; i7 < min; i7++) {
			fArr6[i7] = new float[min];
		}
		for (int i8 = 0; i8 < min; i8++) {
			float[] elements = fArr5[i8];
			float[] elements2 = fArr4[i8];
			elements2.getClass();
			elements.getClass();
			System.arraycopy(elements2, 0, elements, 0, i);
			// Subtracts the projection onto each earlier orthonormal column.
			for (int i9 = 0; i9 < i8; i9++) {
				float[] elements3 = fArr5[i9];
				float dotProduct = dotProduct(elements, elements3);
				for (int i10 = 0; i10 < i; i10++) {
					elements[i10] = elements[i10] - (elements3[i10] * dotProduct);
				}
			}
			float sqrt2 = (float) Math.sqrt(dotProduct(elements, elements));
			// Flooring the norm at 1e-6 keeps the division finite when a column depends on earlier
			// ones, for example when every x is equal.
			if (sqrt2 < 1.0E-6f) {
				sqrt2 = 1.0E-6f;
			}
			float sqrt = 1.0f / sqrt2;
			for (int i11 = 0; i11 < i; i11++) {
				elements[i11] = elements[i11] * sqrt;
			}
			float[] elements4 = fArr6[i8];
			for (int i12 = 0; i12 < min; i12++) {
				// R is upper triangular: entries left of the diagonal are 0, and the others are
				// the dot products of q_i with column j.
				elements4[i12] = i12 < i8 ? 0.0f : dotProduct(elements, fArr4[i12]);
			}
		}
		// Back substitution runs from the last coefficient up, each step removing the
		// already-solved higher terms before dividing by the diagonal.
		for (int i13 = min - 1; -1 < i13; i13--) {
			float dotProduct2 = dotProduct(fArr5[i13], fArr2);
			float[] elements5 = fArr6[i13];
			int i14 = i13 + 1;
			int i15 = min - 1;
			if (i14 <= i15) {
				while (true) {
					dotProduct2 -= elements5[i15] * fArr3[i15];
					if (i15 == i14) {
						break;
					}
					i15--;
				}
			}
			fArr3[i13] = dotProduct2 / elements5[i13];
		}
	}

	/**
	 * Row holding an optional toggle, made of an uppercase show-edited label plus a switch, and an
	 * optional edit button. The toggle row's modifier is built from showEdited and onToggle. The
	 * switch displays showEdited with its own third argument false.
	 */
	public static final void ShowEditedBadge(boolean showToggle, boolean showEdited, boolean showEdit, my2 onToggle, ky2 onEdit, b03 composer, int changed) {
		onToggle.getClass();
		onEdit.getClass();
		composer.a0(-350227638);
		// dirty encodes showToggle, showEdited, onToggle and onEdit in slots 0, 1, 3 and 4.
		int dirty = ((changed & 6) == 0 ? changed | (composer.g(showToggle) ? 4 : 2) : changed) | (composer.g(showEdited) ? 32 : 16)
				| (composer.h(onToggle) ? 2048 : 1024) | (composer.h(onEdit) ? 16384 : 8192);
		// The body is skipped only when all four tracked slots read unchanged: 9362 is 2 + 16 +
		// 1024 + 8192 + 128.
		if (composer.Q(dirty & 1, (dirty & 0x2493) != 9362)) {
			ql4 companion = ql4.b;
			tl4 rowModifier = dg.S(ln6.d(companion, 1.0F), 20.0F, 8.0F, 20.0F, 0.0F, 8);
			qj5 arrangement = rl3.d;
			hb0 centerVertically = l43.n;
			j36 rowPolicy = i36.a(arrangement, centerVertically, composer, 54);
			int hash = Long.hashCode(composer.T);
			oc5 locals = composer.l();
			tl4 materialized = dg.J(composer, rowModifier);
			dy0.s2.getClass();
			composer.c0();
			boolean inserting = composer.S;
			md3 factory = bv3.U;
			if (inserting) {
				composer.k(factory);
			} else {
				composer.l0();
			}
			h8 setMeasurePolicy = l43.w;
			xt4.A(setMeasurePolicy, composer, rowPolicy);
			h8 setLocals = l43.v;
			xt4.A(setLocals, composer, locals);
			h8 setHash = l43.x;
			xt4.A(setHash, composer, Integer.valueOf(hash));
			xt4.w(composer);
			h8 setModifier = l43.u;
			xt4.A(setModifier, composer, materialized);
			if (showToggle) {
				composer.Z(913678950);
				tl4 toggleModifier = jg4.V(companion, showEdited, new k26(2), onToggle, 10);
				j36 togglePolicy = i36.a(rl3.a, centerVertically, composer, 48);
				int toggleHash = Long.hashCode(composer.T);
				oc5 toggleLocals = composer.l();
				tl4 toggleMaterialized = dg.J(composer, toggleModifier);
				composer.c0();
				if (composer.S) {
					composer.k(factory);
				} else {
					composer.l0();
				}
				xt4.A(setMeasurePolicy, composer, togglePolicy);
				xt4.A(setLocals, composer, toggleLocals);
				vq6.v(toggleHash, composer, setHash, composer);
				xt4.A(setModifier, composer, toggleMaterialized);
				// Uppercasing with Locale.ROOT gives the same letters on every device locale,
				// avoiding forms such as the Turkish dotted I.
				String label = k05.q(R.string.show_edited, composer).toUpperCase(Locale.ROOT);
				label.getClass();
				k77 bodyStyle = ((n8) composer.j(r8.a)).d;
				long letterSpacing = mt4.l(1.1);
				long white = ts0.c;
				n20.a(label, k77.a(bodyStyle, white, 0L, null, null, letterSpacing, 0, 0L, null, 16777086), new rv3(1.0F, false), 0L, 0, 0L, 0, composer,
						0, 120);
				lt4.a(composer, ln6.l(companion, 4.0F));
				tl4 switchBox = ln6.j(companion, 38.0F, 22.0F);
				kc4 boxPolicy = ee0.c(l43.h, false);
				int boxHash = Long.hashCode(composer.T);
				oc5 boxLocals = composer.l();
				tl4 boxMaterialized = dg.J(composer, switchBox);
				composer.c0();
				if (composer.S) {
					composer.k(factory);
				} else {
					composer.l0();
				}
				xt4.A(setMeasurePolicy, composer, boxPolicy);
				xt4.A(setLocals, composer, boxLocals);
				vq6.v(boxHash, composer, setHash, composer);
				xt4.A(setModifier, composer, boxMaterialized);
				tl4 switchModifier = fb1.I(companion, 0.6F, 0.6F, 0.0F, 0.0F, 0.0F, 0L, null, false, 0L, 0L, 1048572);
				long accent = ku4.a;
				long checkedIcon = it0.c(ql3.Q0, composer);
				long uncheckedThumb = it0.c(ql3.X0, composer);
				long uncheckedTrack = it0.c(ql3.a1, composer);
				long uncheckedBorder = it0.c(ql3.W0, composer);
				long uncheckedIcon = it0.c(ql3.Z0, composer);
				long disabledThumbBase = it0.c(ql3.B0, composer);
				long disabledThumbAlpha = ts0.b(ql3.C0, disabledThumbBase);
				w12 localColorScheme = it0.a;
				// Each disabled colour is a scheme token at its opacity, composited by ey0.z over
				// the colour scheme's p value.
				long disabledCheckedThumb = ey0.z(disabledThumbAlpha, ((gt0) composer.j(localColorScheme)).p);
				long disabledTrackBase = it0.c(ql3.F0, composer);
				float disabledTrackOpacity = ql3.G0;
				long disabledCheckedTrack = ey0.z(ts0.b(disabledTrackOpacity, disabledTrackBase), ((gt0) composer.j(localColorScheme)).p);
				long transparent = ts0.j;
				long disabledIconBase = it0.c(ql3.D0, composer);
				long disabledCheckedIcon = ey0.z(ts0.b(ql3.E0, disabledIconBase), ((gt0) composer.j(localColorScheme)).p);
				long disabledUncheckedThumbBase = it0.c(ql3.H0, composer);
				long disabledUncheckedThumb = ey0.z(ts0.b(ql3.I0, disabledUncheckedThumbBase), ((gt0) composer.j(localColorScheme)).p);
				long disabledUncheckedTrack = ey0.z(ts0.b(disabledTrackOpacity, it0.c(ql3.L0, composer)), ((gt0) composer.j(localColorScheme)).p);
				long disabledUncheckedBorder = ey0.z(ts0.b(disabledTrackOpacity, it0.c(ql3.M0, composer)), ((gt0) composer.j(localColorScheme)).p);
				long disabledUncheckedIconBase = it0.c(ql3.J0, composer);
				long disabledUncheckedIcon = ey0.z(ts0.b(ql3.K0, disabledUncheckedIconBase), ((gt0) composer.j(localColorScheme)).p);
				// dirty >> 3 & 0xe moves showEdited's bits from slot 1 to slot 0, where the switch
				// takes its checked value.
				o07.a(showEdited, switchModifier, false, new l07(white, accent, accent, checkedIcon, uncheckedThumb, uncheckedTrack, uncheckedBorder,
						uncheckedIcon, disabledCheckedThumb, disabledCheckedTrack, transparent, disabledCheckedIcon, disabledUncheckedThumb,
						disabledUncheckedTrack, disabledUncheckedBorder, disabledUncheckedIcon), composer, dirty >> 3 & 0xe | 0x1b0);
				// Closes the switch box and then the toggle row before the 12-unit spacer.
				composer.q(true);
				composer.q(true);
				lt4.a(composer, ln6.l(companion, 12.0F));
				composer.q(false);
			} else {
				composer.Z(914860980);
				composer.q(false);
			}
			if (showEdit) {
				composer.Z(1692080414);
				// dirty >> 6 & 0x380 moves onEdit from slot 4 to slot 2, where rr0.a takes its
				// click handler.
				rr0.a(ys0.K(), k05.q(R.string.edit_label, composer), onEdit, null, composer, dirty >> 6 & 0x380);
			} else {
				composer.Z(914962164);
			}
			// Closes whichever edit group was opened; both branches share this single q(false).
			composer.q(false);
			composer.q(true);
		} else {
			composer.T();
		}
		bu5 scope = composer.s();
		if (scope != null) {
			scope.d = new uz5(showToggle, showEdited, showEdit, onToggle, onEdit, changed);
		}
	}

	/**
	 * Steps the reader with N and i until position lies strictly between reader.v and reader.u, or
	 * until both v and position are 0. After each N, applier.s() is called when reader.x reports
	 * true for the current v.
	 */
	public static final void skipToPosition(yo6 reader, bu applier, int position) {
		while (true) {
			int current = reader.v;
			if (position > current && position < reader.u || current == 0 && position == 0) {
				return;
			}
			reader.N();
			if (reader.x(reader.v)) {
				applier.s();
			}
			reader.i();
		}
	}

	/**
	 * Row spaced 8 apart with a weighted save button tagged one_pager_primary_cta, an optional
	 * weighted HD button with a corner badge, and a weighted share button; all three follow
	 * enabled.
	 */
	public static final void SaveButtons(boolean showHd, boolean hideHdBadge, boolean enabled, ky2 onSave, ky2 onSaveHd, ky2 onShare, tl4 modifier, b03 composer, int changed) {
		onSave.getClass();
		onSaveHd.getClass();
		onShare.getClass();
		composer.a0(-1187147294);
		// Slots 0 to 5 hold showHd, hideHdBadge, enabled, onSave, onSaveHd and onShare. Slot 6
		// holds modifier, but only when the caller has not already set it in changed. 599186 is
		// the sum of every slot's unchanged bit.
		int dirty = ((changed & 6) == 0 ? changed | (composer.g(showHd) ? 4 : 2) : changed) | (composer.g(hideHdBadge) ? 32 : 16)
				| (composer.g(enabled) ? 256 : 128) | (composer.h(onSave) ? 2048 : 1024) | (composer.h(onSaveHd) ? 16384 : 8192)
				| (composer.h(onShare) ? 131072 : 65536);
		if ((changed & 0x180000) == 0) {
			dirty |= composer.f(modifier) ? 1048576 : 524288;
		}
		if (composer.Q(dirty & 1, (0x92493 & dirty) != 599186)) {
			tl4 fillModifier = ln6.d(modifier, 1.0F);
			j36 rowPolicy = i36.a(new ou(8.0F, new pi0(false)), l43.m, composer, 6);
			int hash = Long.hashCode(composer.T);
			oc5 locals = composer.l();
			tl4 materialized = dg.J(composer, fillModifier);
			dy0.s2.getClass();
			composer.c0();
			boolean inserting = composer.S;
			md3 factory = bv3.U;
			if (inserting) {
				composer.k(factory);
			} else {
				composer.l0();
			}
			h8 setMeasurePolicy = l43.w;
			xt4.A(setMeasurePolicy, composer, rowPolicy);
			h8 setLocals = l43.v;
			xt4.A(setLocals, composer, locals);
			h8 setHash = l43.x;
			xt4.A(setHash, composer, Integer.valueOf(hash));
			xt4.w(composer);
			h8 setModifier = l43.u;
			xt4.A(setModifier, composer, materialized);
			ge3 saveIcon = qd4.z();
			String saveLabel = k05.q(R.string.save, composer);
			ql4 companion = ql4.b;
			tl4 primaryModifier = fb1.f0(k36.a(companion), "one_pager_primary_cta");
			// Shifts enabled's slot 2 bits up to slot 4, where each rr0.b call takes enabled;
			// dirty >> 3 & 0x380 likewise moves onSave from slot 3 to slot 2 for the click
			// handler.
			int enabledBits = dirty << 6 & 0xe000;
			rr0.b(saveIcon, saveLabel, onSave, primaryModifier, enabled, composer, dirty >> 3 & 0x380 | enabledBits);
			if (showHd) {
				composer.Z(1121291885);
				tl4 hdModifier = k36.a(companion);
				kc4 boxPolicy = ee0.c(l43.d, false);
				int boxHash = Long.hashCode(composer.T);
				oc5 boxLocals = composer.l();
				tl4 boxMaterialized = dg.J(composer, hdModifier);
				composer.c0();
				if (composer.S) {
					composer.k(factory);
				} else {
					composer.l0();
				}
				xt4.A(setMeasurePolicy, composer, boxPolicy);
				xt4.A(setLocals, composer, boxLocals);
				vq6.v(boxHash, composer, setHash, composer);
				xt4.A(setModifier, composer, boxMaterialized);
				// onSaveHd moves from slot 4 to slot 2 by shifting right 6.
				rr0.b(uf1.n0(), k05.q(R.string.save_hd, composer), onSaveHd, ln6.d(companion, 1.0F), enabled, composer, dirty >> 6 & 0x380 | 0xc00 | enabledBits);
				if (!hideHdBadge) {
					composer.Z(1595412980);
					ib0 topEnd = l43.f;
					// The HD badge sits at the box's top end, offset by (-6, -8).
					ru0.f(zh7.a0(je0.a.b(companion, topEnd), -6.0F, -8.0F), 9, 0L, 0.0F, 0.0F, 0.0F, composer, 48, 60);
					composer.q(false);
				} else {
					composer.Z(1595542715);
					composer.q(false);
				}
				composer.q(true);
				composer.q(false);
			} else {
				composer.Z(1121644572);
				composer.q(false);
			}
			// onShare moves from slot 5 to slot 2 by shifting right 9.
			rr0.b(qr0.F(), k05.q(R.string.share_word, composer), onShare, k36.a(companion), enabled, composer, dirty >> 9 & 0x380 | enabledBits);
			composer.q(true);
		} else {
			composer.T();
		}
		bu5 scope = composer.s();
		if (scope != null) {
			scope.d = new sz5(showHd, hideHdBadge, enabled, onSave, onSaveHd, onShare, modifier, changed);
		}
	}

	/**
	 * Reads a number whose width escalates. It reads i bits; if they are all ones, another i2 bits
	 * are added, and if those are all ones too, another i3 bits. With (5, 8, 16), 00111 gives 7,
	 * while 11111 followed by 00000011 gives 31 + 3 = 34. Returns -1 when fewer bits remain than
	 * the next field needs.
	 */
	public static int readVarLengthBits(nn0 bits, int i, int i2, int i3) {
		// A width above 31 would overflow the 1 << width masks.
		sd0.j(Math.max(Math.max(i, i2), i3) <= 31);
		int i4 = (1 << i) - 1;
		int i5 = (1 << i2) - 1;
		tq0.g(tq0.g(i4, i5), 1 << i3);
		if (bits.b() >= i) {
			int value = bits.i(i);
			if (value == i4) {
				if (bits.b() < i2) {
					return -1;
				}
				int extra = bits.i(i2);
				value += extra;
				if (extra == i5) {
					if (bits.b() < i3) {
						return -1;
					}
					return bits.i(i3) + value;
				}
			}
			return value;
		}
		return -1;
	}

	/**
	 * Applies ln6.m with 0 and 1080 to modifier, then full width. It hands ix0.f a content lambda
	 * fg6 carrying z, onClick, the container width from k38.A and the list, labelled
	 * SettingsColumns.
	 */
	public static final void SettingsList(boolean z, ky2 onClick, List list, tl4 modifier, b03 composer, int changed) {
		onClick.getClass();
		composer.a0(-1808043320);
		int dirty = (composer.g(z) ? 4 : 2) | changed | (composer.h(onClick) ? 32 : 16) | (composer.f(list) ? 256 : 128);
		// 0x493 against 1170 checks slots 0 to 2: z, onClick and list.
		if (composer.Q(dirty & 1, (dirty & 0x493) != 1170)) {
			float containerWidth = k38.A((gy7) composer.j(jy7.a));
			ix0.f(ln6.d(ln6.m(0.0F, 1080.0F, 1, modifier), 1.0F), null, null, "SettingsColumns",
					zb4.T(-889850075, new fg6(z, onClick, containerWidth, list), composer), composer, 27648, 6);
		} else {
			composer.T();
		}
		bu5 scope = composer.s();
		if (scope != null) {
			scope.d = new c21(z, onClick, list, modifier, changed);
		}
	}

	/**
	 * Returns a tw5 for x60Var's node, or null when the node is not attached. j and j2 hold two
	 * 32-bit ints each, x in the high half and y in the low. When the coordinator differs from
	 * nodes.e, j is moved into nodes.e's space and j2 is rebuilt as that point plus the
	 * coordinator's size. A converted point of (30, 40) with size (100, 50) gives a j2 of (130,
	 * 90). Otherwise j and j2 pass through unchanged.
	 */
	public static final tw5 createLayoutCopy(long j, long j2, long j3, long j4, long j5, x60 x60Var, float[] fArr) {
		py4 coordinator = k38.Q(x60Var, 2);
		bv3 node = k38.S(x60Var);
		boolean attached = node.J();
		m40 nodes = node.H;
		if (!attached) {
			return null;
		}
		if ((py4) nodes.e != coordinator) {
			// Each int half becomes float bits so that root.v receives a float pair.
			long position = (long) Float.floatToRawIntBits((int) (j >> 32)) << 32
					| Float.floatToRawIntBits((int) (j & 0xffffffffL)) & 0xffffffffL;
			long size = coordinator.d;
			py4 root = (py4) nodes.e;
			root.getClass();
			long converted = p31.L(root.v(coordinator, position, true));
			// Adds width to x and height to y separately, masking the low half so a negative y
			// cannot spill into x.
			return new tw5(converted,
					0xffffffffL & (int) (converted & 0xffffffffL) + (int) (size & 0xffffffffL)
					| (long) ((int) (converted >> 32) + (int) (size >> 32)) << 32, j3, j4, j5, x60Var, fArr);
		}
		return new tw5(j, j2, j3, j4, j5, x60Var, fArr);
	}

	/**
	 * Padded column with a heading built from title by ix0.O, in the body style at 55% white,
	 * followed by the items drawn through gt4.d at full width.
	 */
	public static final void TitledList(String title, ArrayList items, tl4 modifier, b03 composer, int changed) {
		composer.a0(-1664957429);
		int dirty = changed | (composer.f(title) ? 4 : 2) | (composer.f(items) ? 32 : 16) | (composer.f(modifier) ? 256 : 128);
		if (composer.Q(dirty & 1, (dirty & 0x93) != 146)) {
			tl4 padded = dg.O(st6.b(modifier, 24.0F), 16.0F);
			ut0 columnPolicy = st0.a(rl3.c, l43.p, composer, 0);
			int hash = Long.hashCode(composer.T);
			oc5 locals = composer.l();
			tl4 materialized = dg.J(composer, padded);
			dy0.s2.getClass();
			composer.c0();
			if (composer.S) {
				composer.k(bv3.U);
			} else {
				composer.l0();
			}
			xt4.A(l43.w, composer, columnPolicy);
			xt4.A(l43.v, composer, locals);
			xt4.A(l43.x, composer, Integer.valueOf(hash));
			xt4.w(composer);
			xt4.A(l43.u, composer, materialized);
			String heading = ix0.O(title, composer);
			k77 style = k77.a(((n8) composer.j(r8.a)).d, ts0.b(0.55F, ts0.c), 0L, null, null, 0L, 0, 0L, null, 16777214);
			ql4 companion = ql4.b;
			tl4 headingModifier = dg.S(companion, 4.0F, 0.0F, 0.0F, 12.0F, 6);
			// The a75 semantics block takes no inputs, so it is remembered once.
			Object semantics = composer.L();
			if (semantics == ky0.a) {
				semantics = new a75((byte) 28);
				composer.i0(semantics);
			}
			n20.a(heading, style, hc6.b(headingModifier, false, (my2) semantics), 0L, 0, 0L, 0, composer, 0, 120);
			// dirty >> 3 & 0xe moves items from slot 1 into gt4.d's first slot.
			gt4.d(items, dg.S(ln6.d(companion, 1.0F), 0.0F, 0.0F, 0.0F, 10.0F, 7), 0, 0.0F, 0.0F, composer, dirty >> 3 & 0xe | 0x30);
			composer.q(true);
		} else {
			composer.T();
		}
		bu5 scope = composer.s();
		if (scope != null) {
			scope.d = new il(title, items, modifier, changed, (byte) 18);
		}
	}

	/**
	 * Resets k to -Float.MAX_VALUE and j to Integer.MIN_VALUE on cueBuilder, then removes every
	 * AbsoluteSizeSpan and RelativeSizeSpan from its text. Spanned text that cannot be edited is
	 * first copied into a SpannableString and stored back on the builder so spans can be removed.
	 * Text without spans is left alone.
	 */
	public static void stripSizeSpans(rd1 cueBuilder) {
		cueBuilder.k = -3.4028235E38f;
		cueBuilder.j = Integer.MIN_VALUE;
		CharSequence charSequence = cueBuilder.a;
		if (charSequence instanceof Spanned) {
			if (!(charSequence instanceof Spannable)) {
				charSequence = SpannableString.valueOf(charSequence);
				cueBuilder.a = charSequence;
			}
			charSequence.getClass();
			Spannable spannable = (Spannable) charSequence;
			for (Object obj : spannable.getSpans(0, spannable.length(), Object.class)) {
				if (obj instanceof AbsoluteSizeSpan) {
					spannable.removeSpan(obj);
				} else if (obj instanceof RelativeSizeSpan) {
					spannable.removeSpan(obj);
				}
			}
		}
	}

	/**
	 * Column carrying the R.string.processing_timeline_cd description, with one TimelineStep for
	 * each ProcessingStep entry, in entry order.
	 */
	public static final void ProcessingTimeline(ProcessingStep current, tl4 modifier, b03 composer, int changed) {
		composer.a0(-1192476512);
		int dirty = ((changed & 6) == 0 ? (composer.d(current.ordinal()) ? 4 : 2) | changed : changed) | (composer.f(modifier) ? 32 : 16) | 0x180;
		if (composer.Q(dirty & 1, (dirty & 0x93) != 146)) {
			String description = k05.q(R.string.processing_timeline_cd, composer);
			tl4 fillModifier = ln6.d(modifier, 1.0F);
			boolean descriptionChanged = composer.f(description);
			Object semantics = composer.L();
			if (descriptionChanged || semantics == ky0.a) {
				semantics = new fa0(description, (byte) 17);
				composer.i0(semantics);
			}
			tl4 described = hc6.b(fillModifier, false, (my2) semantics);
			ut0 columnPolicy = st0.a(rl3.c, l43.p, composer, 0);
			int hash = Long.hashCode(composer.T);
			oc5 locals = composer.l();
			tl4 materialized = dg.J(composer, described);
			dy0.s2.getClass();
			composer.c0();
			if (composer.S) {
				composer.k(bv3.U);
			} else {
				composer.l0();
			}
			xt4.A(l43.w, composer, columnPolicy);
			xt4.A(l43.v, composer, locals);
			xt4.A(l43.x, composer, Integer.valueOf(hash));
			xt4.w(composer);
			xt4.A(l43.u, composer, materialized);
			composer.Z(321783393);
			ta2 entries = ProcessingStep.h;
			entries.getClass();
			o1 iterator = new o1(entries, (byte) 0);
			while (iterator.hasNext()) {
				ProcessingStep step = (ProcessingStep) iterator.next();
				step.getClass();
				// Steps before current are DONE, current is ACTIVE and later ones are PENDING;
				// only the final entry is passed isLast. With current at ordinal 2, ordinals 0 and
				// 1 are DONE and 3 onward are PENDING.
				TimelineStep(step, step.ordinal() < current.ordinal() ? StepState.DONE : step == current ? StepState.ACTIVE : StepState.PENDING, step == ms0.J0(entries), composer, 0);
			}
			composer.q(false);
			composer.q(true);
		} else {
			composer.T();
		}
		bu5 scope = composer.s();
		if (scope != null) {
			scope.d = new wk5(current, modifier, changed, (byte) 2);
		}
	}

	/**
	 * Combines the eg7 values mapped to strArr's keys. With a null base, null keys give null and
	 * an empty array gives null. One key returns that map value itself, not a copy, and several
	 * keys fill a new eg7 through a(). With a base, each key's value is merged into it through a()
	 * and the base is returned.
	 */
	public static eg7 mergeEntries(eg7 eg7Var, String[] strArr, Map map) {
		if (eg7Var == null) {
			if (strArr != null) {
				if (strArr.length == 1) {
					return (eg7) map.get(strArr[0]);
				}
				if (strArr.length > 1) {
					eg7 eg7Var2 = new eg7();
					for (String str : strArr) {
						eg7Var2.a((eg7) map.get(str));
					}
					return eg7Var2;
				}
				return eg7Var;
			}
			return null;
		} else if (strArr != null && strArr.length == 1) {
			eg7Var.a((eg7) map.get(strArr[0]));
			return eg7Var;
		} else if (strArr != null && strArr.length > 1) {
			for (String str2 : strArr) {
				eg7Var.a((eg7) map.get(str2));
			}
			return eg7Var;
		} else {
			return eg7Var;
		}
	}

	/**
	 * Ordinal 0 draws an 18-unit circle filled with gu4.a around a white 12-unit check icon.
	 * Ordinal 1 draws StepPulseAnimation, and ordinal 2 an 18-unit outline at 25% white. Any other
	 * ordinal calls kp.c() and returns before the restart lambda is set.
	 */
	public static final void StepIndicator(StepState state, b03 composer, int changed) {
		int dirty;
		composer.a0(-134865618);
		if ((changed & 6) == 0) {
			dirty = (composer.d(state.ordinal()) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		// Only slot 0 is tracked, so 2 alone means unchanged.
		if (composer.Q(dirty & 1, (dirty & 3) != 2)) {
			ql4 companion = ql4.b;
			switch (state.ordinal()) {
				case 0:
					composer.Z(-756837277);
					tl4 circle = zh7.s(zb4.v(ln6.i(companion, 18.0F), b36.a), gu4.a, null, 6);
					kc4 boxPolicy = ee0.c(l43.h, false);
					int hash = Long.hashCode(composer.T);
					oc5 locals = composer.l();
					tl4 materialized = dg.J(composer, circle);
					dy0.s2.getClass();
					composer.c0();
					if (composer.S) {
						composer.k(bv3.U);
					} else {
						composer.l0();
					}
					xt4.A(l43.w, composer, boxPolicy);
					xt4.A(l43.v, composer, locals);
					xt4.A(l43.x, composer, Integer.valueOf(hash));
					xt4.w(composer);
					xt4.A(l43.u, composer, materialized);
					ge3 checkIcon = xj8.p();
					long white = ts0.c;
					ub3.a(checkIcon, null, ln6.i(companion, 12.0F), white, composer, 3504, 0);
					composer.q(true);
					composer.q(false);
					break;
				case 1:
					composer.Z(-756827751);
					StepPulseAnimation(0, composer);
					composer.q(false);
					break;
				case 2:
					composer.Z(-756826324);
					ee0.a(ru0.n(ln6.i(companion, 18.0F), 1.0F, ts0.b(0.25F, ts0.c), b36.a), composer, 0);
					composer.q(false);
					break;
				default:
					composer.Z(-756838346);
					composer.q(false);
					com.inmobi.media.kp.c();
					return;
			}
		} else {
			composer.T();
		}
		bu5 scope = composer.s();
		if (scope != null) {
			scope.d = new z73(state, changed, (byte) 5);
		}
	}

	/**
	 * Converts size f from unit i: 0 multiplies by i3, 1 by i2, 2 keeps f, and any other unit
	 * gives the -Float.MAX_VALUE marker, which also passes through unchanged when given as f. For
	 * unit 1 with i2 = 40, f = 0.5 gives 20.
	 */
	public static final float scaleByUnit(int i, int i2, int i3, float f) {
		float f2;
		if (f == -3.4028235E38f) {
			return f;
		}
		if (i != 0) {
			if (i != 1) {
				if (i != 2) {
					return -3.4028235E38f;
				}
				return f;
			}
			f2 = i2;
		} else {
			f2 = i3;
		}
		return f * f2;
	}

	/**
	 * Row built on ln6.g(52) with merged semantics. It holds an 18-wide column with StepIndicator
	 * and, except on the last step, a connector weighted to fill the remaining height, then a
	 * 14-unit spacer and the step title.
	 */
	public static final void TimelineStep(ProcessingStep step, StepState state, boolean isLast, b03 composer, int changed) {
		composer.a0(-602841216);
		int dirty = changed | (composer.d(step.ordinal()) ? 4 : 2) | (composer.d(state.ordinal()) ? 32 : 16) | (composer.g(isLast) ? 256 : 128)
				| (composer.f(null) ? 2048 : 1024);
		if (composer.Q(dirty & 1, (dirty & 0x493) != 1170)) {
			n8 typography = (n8) composer.j(r8.a);
			String title = k05.q(step.b, composer);
			ql4 companion = ql4.b;
			tl4 rowModifier = ln6.g(52.0F, 0.0F, 2, fg0.F(ln6.d(companion, 1.0F)));
			Object semantics = composer.L();
			if (semantics == ky0.a) {
				semantics = new ig6((byte) 2);
				composer.i0(semantics);
			}
			tl4 merged = hc6.b(rowModifier, true, (my2) semantics);
			mu start = rl3.a;
			hb0 top = l43.m;
			j36 rowPolicy = i36.a(start, top, composer, 0);
			int hash = Long.hashCode(composer.T);
			oc5 locals = composer.l();
			tl4 materialized = dg.J(composer, merged);
			dy0.s2.getClass();
			composer.c0();
			boolean inserting = composer.S;
			md3 factory = bv3.U;
			if (inserting) {
				composer.k(factory);
			} else {
				composer.l0();
			}
			h8 setMeasurePolicy = l43.w;
			xt4.A(setMeasurePolicy, composer, rowPolicy);
			h8 setLocals = l43.v;
			xt4.A(setLocals, composer, locals);
			h8 setHash = l43.x;
			xt4.A(setHash, composer, Integer.valueOf(hash));
			xt4.w(composer);
			h8 setModifier = l43.u;
			xt4.A(setModifier, composer, materialized);
			tl4 indicatorColumn = ln6.c(ln6.l(companion, 18.0F), 1.0F);
			gb0 centerHorizontally = l43.q;
			ut0 columnPolicy = st0.a(rl3.c, centerHorizontally, composer, 48);
			int columnHash = Long.hashCode(composer.T);
			oc5 columnLocals = composer.l();
			tl4 columnMaterialized = dg.J(composer, indicatorColumn);
			composer.c0();
			if (composer.S) {
				composer.k(factory);
			} else {
				composer.l0();
			}
			xt4.A(setMeasurePolicy, composer, columnPolicy);
			xt4.A(setLocals, composer, columnLocals);
			vq6.v(columnHash, composer, setHash, composer);
			xt4.A(setModifier, composer, columnMaterialized);
			// dirty >> 3 & 0xe moves state from slot 1 into StepIndicator's slot 0.
			StepIndicator(state, composer, dirty >> 3 & 0xe);
			if (!isLast) {
				composer.Z(-1345625649);
				// The connector uses the ku4.a accent once the step is DONE and 12% white
				// otherwise.
				ee0.a(zh7.t(zb4.v(ln6.l(dg.Q(0.0F, 4.0F, 1, companion), 2.0F).f(new rv3(1.0F, true)), b36.a),
						state == StepState.DONE ? ku4.a : ts0.b(0.12F, ts0.c), zh7.c), composer, 0);
				composer.q(false);
			} else {
				composer.Z(-1345263352);
				composer.q(false);
			}
			composer.q(true);
			lt4.a(composer, ln6.l(companion, 14.0F));
			tl4 textModifier = dg.S(k36.a(companion), 0.0F, 0.0F, 0.0F, 12.0F, 7);
			j36 textPolicy = i36.a(start, top, composer, 48);
			int textHash = Long.hashCode(composer.T);
			oc5 textLocals = composer.l();
			tl4 textMaterialized = dg.J(composer, textModifier);
			composer.c0();
			if (composer.S) {
				composer.k(factory);
			} else {
				composer.l0();
			}
			xt4.A(setMeasurePolicy, composer, textPolicy);
			xt4.A(setLocals, composer, textLocals);
			vq6.v(textHash, composer, setHash, composer);
			xt4.A(setModifier, composer, textMaterialized);
			k77 bodyStyle = typography.n;
			// ACTIVE titles use weight zu2.i and the rest zu2.h. Colour is picked by state ordinal
			// 0, 1 or 2; any other ordinal calls kp.c() and returns before the title is drawn.
			zu2 weight = state == StepState.ACTIVE ? zu2.i : zu2.h;
			int ordinal = state.ordinal();
			long color;
			if (ordinal != 0) {
				if (ordinal != 1) {
					if (ordinal != 2) {
						com.inmobi.media.kp.c();
						return;
					}
					color = ku4.j;
				} else {
					color = ku4.h;
				}
			} else {
				color = ku4.i;
			}
			k77 style = k77.a(bodyStyle, color, 0L, weight, null, 0L, 0, 0L, null, 16777210);
			i67.b(title, k36.a(companion), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131068);
			composer.Z(173634202);
			composer.q(false);
			composer.q(true);
			composer.q(true);
		} else {
			composer.T();
		}
		bu5 scope = composer.s();
		if (scope != null) {
			scope.d = new e81(step, state, isLast, changed);
		}
	}

	/**
	 * Skips 3 and 8 bits, reads two flags, then skips 5 bits if the first is set and 6 if the
	 * second is. Both flags are read before either skip, so with both set 24 bits are consumed.
	 */
	public static void skipPredictionFlags(nn0 bits) {
		bits.u(3);
		bits.u(8);
		boolean h = bits.h();
		boolean h2 = bits.h();
		if (h) {
			bits.u(5);
		}
		if (h2) {
			bits.u(6);
		}
	}

	/**
	 * Returns th itself; when table is present, rr0.X first attaches a ca0 built from context,
	 * reader and table.
	 */
	public static final Throwable attachSuppressed(Throwable th, r55 table, yo6 reader, yz2 context) {
		if (table == null) {
			return th;
		}
		rr0.X(th, new ca0(context, reader, table, (byte) 6));
		return th;
	}

	/**
	 * Consumes a record without keeping any value. It starts with a 2-bit mode: 0 is followed by 6
	 * bits, while 1 and 2 are followed by readVarLengthBits(5, 8, 16) + 1 entries. Mode 1 entries
	 * are 7 bits each, and mode 3 reads nothing more.
	 */
	public static void skipRotationData(nn0 bits) {
		int i = bits.i(2);
		int i2 = 6;
		if (i == 0) {
			bits.u(6);
			return;
		}
		int i3 = 5;
		// A -1 result for too few bits makes the count 0, so no entries are read.
		int readVarLengthBits = readVarLengthBits(bits, 5, 8, 16) + 1;
		if (i == 1) {
			bits.u(readVarLengthBits * 7);
		} else if (i == 2) {
			boolean h = bits.h();
			// The flag picks a multiplier of 1 with 7- and 8-bit fields, or 5 with 5- and 6-bit
			// fields.
			int i4 = h ? 1 : 5;
			if (h) {
				i3 = 7;
			}
			if (h) {
				i2 = 8;
			}
			for (int i5 = 0; i5 < readVarLengthBits; i5++) {
				int i6 = 0;
				if (bits.h()) {
					bits.u(7);
				} else {
					// Entries without the leading flag read a 2-bit field. When it is 3, an i3-bit
					// value follows, and a nonzero scaled value costs one more bit. Then the main
					// i2-bit value is read and scaled; values other than 0 and 180 carry an extra
					// bit, and one more bit always follows.
					if (bits.i(2) == 3 && bits.i(i3) * i4 != 0) {
						bits.t();
					}
					i6 = bits.i(i2) * i4;
					if (i6 != 0 && i6 != 180) {
						bits.t();
					}
					bits.t();
				}
				// A main value other than 0 or 180 followed by a set flag bit also consumes the
				// next entry's slot in the count.
				if (i6 != 0 && i6 != 180 && bits.h()) {
					i5++;
				}
			}
		}
	}

	public static final gi3 createTextLayoutWrapper(r55 table, yo6 reader) {
		return new gi3(table, reader, false);
	}

	/**
	 * Reads chunk headers until one has chunkId and returns that header. Every other chunk is
	 * logged and skipped, header plus payload, so a chunk of size 16 skips 24 bytes.
	 */
	public static kj3 skipToWavChunk(int chunkId, pg2 input, z85 scratch) throws c95 {
		kj3 header = kj3.a(input, scratch);
		int id;
		while (true) {
			id = header.b;
			if (id == chunkId) {
				return header;
			}
			j91.l(id, "Ignoring unknown WAV chunk: ", "WavHeaderReader");
			// Computed as a long so a size near the int limit cannot wrap; a skip above
			// Integer.MAX_VALUE throws c95, since skipFully takes an int.
			long bytesToSkip = header.c + 8L;
			if (bytesToSkip > 2147483647L) {
				break;
			}
			input.skipFully((int) bytesToSkip);
			header = kj3.a(input, scratch);
		}
		throw c95.b("Chunk is too large (~2GB+) to skip; id: " + id);
	}

	/**
	 * Feeds pointer samples into the x and y trackers held by ma's d84. An xt4.h event resets both
	 * trackers and the stored time. A non-j event adds its history and then the current position.
	 * A j event more than 40 after the last stored time resets the trackers. The event time is
	 * stored last in every case.
	 */
	public static final void updateWindowState(ma7 ma, vh5 vh) {
		d84 sample = (d84) ma.b;
		rp7 yAxis = (rp7) sample.c;
		rp7 xAxis = (rp7) sample.b;
		boolean h = xt4.h(vh);
		long timestamp = vh.b;
		if (h) {
			xAxis.d();
			yAxis.d();
			sample.a = 0L;
		}
		if (!xt4.j(vh)) {
			List history = vh.b();
			int size = history.size();
			for (int i = 0; i < size; i++) {
				k53 historical = (k53) history.get(i);
				sample.a(historical.a, z05.f(historical.e, 0L));
			}
			sample.a(timestamp, z05.f(vh.n, 0L));
		}
		if (xt4.j(vh) && timestamp - sample.a > 40L) {
			xAxis.d();
			yAxis.d();
			sample.a = 0L;
		}
		sample.a = timestamp;
	}

	/**
	 * Always throws; the void return lets callers use it as a statement.
	 */
	public static final void throwIllegalArgument(String str) {
		throw new IllegalArgumentException(str);
	}

	/**
	 * True when the first chunk header has one of two accepted ids and the 4 bytes after it read
	 * as the accepted form type; any other form type is logged under WavHeaderReader.
	 */
	public static boolean isWavFile(pg2 input) {
		z85 scratch = new z85(8);
		int id = kj3.a(input, scratch).b;
		if (id != 1380533830 && id != 1380333108) {
			return false;
		}
		// The form type is peeked into scratch and read after rewinding scratch with E(0).
		input.peekFully(scratch.a, 0, 4);
		scratch.E(0);
		int formType = scratch.g();
		if (formType != 1463899717) {
			jg4.B("WavHeaderReader", "Unsupported form type: " + formType);
			return false;
		}
		return true;
	}

	public static final void throwIllegalState(String str) {
		throw new IllegalStateException(str);
	}

	/**
	 * Two nulls are equal, one null is not, and otherwise arrays are compared element by element;
	 * the int, byte and long versions below follow the same rules.
	 */
	public static boolean shortArraysEqual(short[] sArr, short[] sArr2) {
		if (sArr == null) {
			sArr = null;
		}
		if (sArr2 == null) {
			sArr2 = null;
		}
		return Arrays.equals(sArr, sArr2);
	}

	public static final void throwIndexOutOfBounds(String str) {
		throw new IndexOutOfBoundsException(str);
	}

	public static boolean intArraysEqual(int[] iArr, int[] iArr2) {
		if (iArr == null) {
			iArr = null;
		}
		if (iArr2 == null) {
			iArr2 = null;
		}
		return Arrays.equals(iArr, iArr2);
	}

	public static final void throwNoSuchElement(String str) {
		throw new NoSuchElementException(str);
	}

	public static boolean byteArraysEqual(byte[] bArr, byte[] bArr2) {
		if (bArr == null) {
			bArr = null;
		}
		if (bArr2 == null) {
			bArr2 = null;
		}
		return Arrays.equals(bArr, bArr2);
	}

	/**
	 * Same gb5 table as toPeriodTier: null is LIFETIME_ACCESS, 1 is MONTHLY_ACCESS, 2 is
	 * YEARLY_ACCESS, and anything else is WEEKLY_ACCESS.
	 */
	public static final AccessType toAccessType(SubscriptionPeriod period) {
		int i = period == null ? -1 : gb5.$SwitchMap$unnamed$lc5[period.ordinal()];
		if (i != -1) {
			return i != 1 ? i != 2 ? AccessType.WEEKLY_ACCESS : AccessType.YEARLY_ACCESS : AccessType.MONTHLY_ACCESS;
		}
		return AccessType.LIFETIME_ACCESS;
	}

	public static boolean longArraysEqual(long[] jArr, long[] jArr2) {
		if (jArr == null) {
			jArr = null;
		}
		if (jArr2 == null) {
			jArr2 = null;
		}
		return Arrays.equals(jArr, jArr2);
	}

	/**
	 * Decodes size bytes starting at an absolute index into a String, ignoring the buffer's
	 * position. Malformed or truncated sequences throw InvalidProtocolBufferException. The char
	 * array is sized to the byte count because no UTF-8 form yields more UTF-16 chars than bytes.
	 */
	public static String decodeUtf8Buffer(ByteBuffer byteBuffer, int i, int i2) throws InvalidProtocolBufferException {
		// ORing index, size and the bytes left after the slice gives a negative value when any of
		// them is negative; limit 10, index 4 and size 8 leave 10 - 4 - 8 = -2, so the check
		// fails.
		if ((i | i2 | (byteBuffer.limit() - i) - i2) >= 0) {
			int i3 = i2 + i;
			char[] cArr = new char[i2];
			int i5 = 0;
			// Copies the ASCII prefix directly until the first byte with its high bit set.
			while (i < i3) {
				byte b = byteBuffer.get(i);
				if (b < 0) {
					break;
				}
				i++;
				cArr[i5] = (char) b;
				i5++;
			}
			while (i < i3) {
				int i6 = i + 1;
				byte b2 = byteBuffer.get(i);
				// ASCII in mid-text: copies the whole run in an inner loop before returning to the
				// multi-byte cases.
				if (b2 >= 0) {
					int i7 = i5 + 1;
					cArr[i5] = (char) b2;
					while (i6 < i3) {
						byte b3 = byteBuffer.get(i6);
						if (b3 < 0) {
							break;
						}
						i6++;
						cArr[i7] = (char) b3;
						i7++;
					}
					i = i6;
					i5 = i7;
				} else if (ni4.o(b2)) {
					if (i6 < i3) {
						i += 2;
						ni4.p(b2, byteBuffer.get(i6), cArr, i5);
						i5++;
					} else {
						throw InvalidProtocolBufferException.invalidUtf8();
					}
				} else if (ni4.q(b2)) {
					if (i6 < i3 - 1) {
						int i8 = i + 2;
						byte b4 = byteBuffer.get(i6);
						i += 3;
						ni4.r(b2, b4, byteBuffer.get(i8), cArr, i5);
						i5++;
					} else {
						throw InvalidProtocolBufferException.invalidUtf8();
					}
				} else if (i6 < i3 - 2) {
					byte b5 = byteBuffer.get(i6);
					int i9 = i + 3;
					byte b6 = byteBuffer.get(i + 2);
					i += 4;
					ni4.l(b2, b5, b6, byteBuffer.get(i9), cArr, i5);
					// A four-byte form yields a surrogate pair, so two chars are written.
					i5 += 2;
				} else {
					throw InvalidProtocolBufferException.invalidUtf8();
				}
			}
			return new String(cArr, 0, i5);
		}
		// yw4.n receives the formatted bounds, and null is returned if that call comes back.
		yw4.n("buffer limit=%d, index=%d, limit=%d", new Object[]{Integer.valueOf(byteBuffer.limit()), Integer.valueOf(i), Integer.valueOf(i2)});
		return null;
	}

	public static final AccessType toAccessLevel(SubscriptionPeriod period) {
		int i = period == null ? -1 : gb5.$SwitchMap$unnamed$lc5[period.ordinal()];
		if (i != -1) {
			return i != 1 ? i != 2 ? AccessType.WEEKLY : AccessType.YEARLY : AccessType.MONTHLY_ACCESS;
		}
		return AccessType.LIFETIME_ACCESS;
	}

	/**
	 * Loops over the first array's length, so the second must be at least as long.
	 */
	public static final float dotProduct(float[] fArr, float[] fArr2) {
		int length = fArr.length;
		float f = 0.0f;
		for (int i = 0; i < length; i++) {
			f += fArr[i] * fArr2[i];
		}
		return f;
	}

	/**
	 * Encodes str into bArr from offset i with i2 bytes of room and returns the offset just past
	 * the last byte written. Chars take one, two or three bytes, and surrogate pairs take four. An
	 * unpaired surrogate throws in7, and running out of room goes to qn7.e and returns 0.
	 */
	public int encodeUtf8Array(String str, byte[] bArr, int i, int i2) {
		int length = str.length();
		int limit = i2 + i;
		int index;
		for (index = 0; index < length; index++) {
			int outIndex = index + i;
			if (outIndex >= limit) {
				break;
			}
			char charAt = str.charAt(index);
			if (charAt >= '\u0080') {
				break;
			}
			bArr[outIndex] = (byte) charAt;
		}
		// An all-ASCII string that fit ends at i + length.
		if (index == length) {
			return i + length;
		}
		int outIndex = i + index;
		for (; index < length; index++) {
			char charAt = str.charAt(index);
			if (charAt < '\u0080' && outIndex < limit) {
				bArr[outIndex] = (byte) charAt;
				outIndex++;
			} else if (charAt < '\u0800' && outIndex <= limit - 2) {
				int next = outIndex + 1;
				bArr[outIndex] = (byte) (charAt >>> 6 | 0x3c0);
				outIndex += 2;
				bArr[next] = (byte) (charAt & 0x3f | 0x80);
			} else {
				// Reached for surrogates and for three-byte chars without three bytes of room;
				// only a valid pair with four bytes of room is written here.
				if (charAt >= '\ud800' && '\udfff' >= charAt || outIndex > limit - 3) {
					if (outIndex <= limit - 4) {
						int lowIndex = index + 1;
						if (lowIndex != str.length()) {
							char low = str.charAt(lowIndex);
							if (Character.isSurrogatePair(charAt, low)) {
								int codePoint = Character.toCodePoint(charAt, low);
								bArr[outIndex] = (byte) (codePoint >>> 18 | 0xf0);
								bArr[outIndex + 1] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
								int last = outIndex + 3;
								bArr[outIndex + 2] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
								outIndex += 4;
								bArr[last] = (byte) (codePoint & 0x3f | 0x80);
								index = lowIndex;
								continue;
							}
							index = lowIndex;
						}
						throw new in7(index - 1, length);
					}
					// Out of room: a surrogate that is not part of a pair is still reported as in7
					// first, so a bad string is flagged even when the buffer is also too small.
					if ('\ud800' <= charAt && charAt <= '\udfff') {
						int lowIndex = index + 1;
						if (lowIndex == str.length() || !Character.isSurrogatePair(charAt, str.charAt(lowIndex))) {
							throw new in7(index, length);
						}
					}
					qn7.e(charAt, outIndex);
					return 0;
				}
				// Three-byte form for chars outside the surrogate range.
				bArr[outIndex] = (byte) (charAt >>> 12 | 0x1e0);
				int last = outIndex + 2;
				bArr[outIndex + 1] = (byte) (charAt >>> 6 & 0x3f | 0x80);
				outIndex += 3;
				bArr[last] = (byte) (charAt & 0x3f | 0x80);
			}
		}
		return outIndex;
	}

	/**
	 * Array-backed buffers write straight into the backing array, converting between position and
	 * array index with arrayOffset. With arrayOffset 4, position 2 and 3 bytes written, the call
	 * returns 9 and the position becomes 5.
	 */
	public void encodeUtf8(String str, ByteBuffer byteBuffer) {
		if (byteBuffer.hasArray()) {
			int arrayOffset = byteBuffer.arrayOffset();
			byteBuffer.position(kn7.a.encodeUtf8Array(str, byteBuffer.array(), byteBuffer.position() + arrayOffset, byteBuffer.remaining()) - arrayOffset);
		} else if (byteBuffer.isDirect()) {
			encodeUtf8Direct(str, byteBuffer);
		} else {
			encodeUtf8ToBuffer(str, byteBuffer);
		}
	}

	/**
	 * Direct buffers use the same absolute-put encoder as other buffers.
	 */
	public void encodeUtf8Direct(String str, ByteBuffer byteBuffer) {
		encodeUtf8ToBuffer(str, byteBuffer);
	}

	/**
	 * True when bytes index..limit form complete, valid UTF-8, starting from a char boundary.
	 */
	public boolean isValidUtf8Array(int i, byte[] bArr, int i2) {
		return partialUtf8Array(0, i, i2, bArr) == 0;
	}

	/**
	 * Carries state i across calls; for array-backed buffers both ends are shifted by arrayOffset
	 * into array coordinates.
	 */
	public int validateUtf8Buffer(int i, int i2, int i3, ByteBuffer byteBuffer) {
		return byteBuffer.hasArray() ? partialUtf8Array(i, i2 + byteBuffer.arrayOffset(), byteBuffer.arrayOffset() + i3, byteBuffer.array()) : byteBuffer.isDirect() ? partialUtf8Direct(i, i2, i3, byteBuffer) : partialUtf8Buffer(i, i2, i3, byteBuffer);
	}

	/**
	 * Array form of partialUtf8Buffer with the same state encoding and return values; its ASCII
	 * skip advances one byte at a time.
	 */
	public int partialUtf8Array(int state, int index, int limit, byte[] bArr) {
		if (state != 0) {
			if (index >= limit) {
				return state;
			}
			byte byte1 = (byte) state;
			int next;
			if (byte1 < -32) {
				if (byte1 < -62) {
					return -1;
				}
				next = index + 1;
				if (bArr[index] > -65) {
					return -1;
				}
			} else if (byte1 < -16) {
				byte byte2 = (byte) ~(state >> 8);
				if (byte2 == 0) {
					int after = index + 1;
					byte2 = bArr[index];
					if (after >= limit) {
						return kn7.b(byte1, byte2);
					}
					index = after;
				}
				if (byte2 > -65 || byte1 == -32 && byte2 < -96 || byte1 == -19 && byte2 >= -96) {
					return -1;
				}
				next = index + 1;
				if (bArr[index] > -65) {
					return -1;
				}
			} else {
				int byte2 = (byte) ~(state >> 8);
				byte byte3;
				if (byte2 == 0) {
					int after = index + 1;
					byte2 = bArr[index];
					if (after >= limit) {
						return kn7.b(byte1, byte2);
					}
					index = after;
					byte3 = 0;
				} else {
					byte3 = (byte) (state >> 16);
				}
				if (byte3 == 0) {
					int after = index + 1;
					byte3 = bArr[index];
					if (after >= limit) {
						return kn7.c(byte1, byte2, byte3);
					}
					index = after;
				}
				if (byte2 > -65) {
					return -1;
				}
				byte2 += 112;
				if (byte2 + (byte1 << 28) >> 30 != 0 || byte3 > -65) {
					return -1;
				}
				next = index + 1;
				if (bArr[index] > -65) {
					return -1;
				}
			}
			// Validation continues after the char completed from the carried state.
			index = next;
		}
		for (; index < limit && bArr[index] >= 0; index++) {
		}
		if (index < limit) {
			while (index < limit) {
				int next = index + 1;
				byte lead = bArr[index];
				if (lead < 0) {
					if (lead < -32) {
						if (next >= limit) {
							// An incomplete two-byte char returns the lead alone as state; longer
							// incomplete tails are returned as kn7.e's result.
							return lead;
						}
						if (lead >= -62) {
							index += 2;
							if (bArr[next] <= -65) {
								continue;
							}
						}
					} else if (lead < -16) {
						if (next >= limit - 1) {
							return kn7.e(next, bArr, limit);
						}
						int third = index + 2;
						byte second = bArr[next];
						if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
							index += 3;
							if (bArr[third] <= -65) {
								continue;
							}
						}
					} else {
						if (next >= limit - 2) {
							return kn7.e(next, bArr, limit);
						}
						int third = index + 2;
						int second = bArr[next];
						if (second <= -65) {
							second += 112;
							if (second + (lead << 28) >> 30 == 0) {
								int fourth = index + 3;
								if (bArr[third] <= -65) {
									index += 4;
									if (bArr[fourth] <= -65) {
										continue;
									}
								}
							}
						}
					}
					return -1;
				}
				index = next;
			}
			return 0;
		}
		return 0;
	}

	/**
	 * Direct buffers share the generic absolute-get validator.
	 */
	public int partialUtf8Direct(int i, int i2, int i3, ByteBuffer byteBuffer) {
		return partialUtf8Buffer(i, i2, i3, byteBuffer);
	}

	/**
	 * Array form of decodeUtf8Buffer with index and size in array coordinates; ni4.m tests for a
	 * single-byte char and ni4.n stores it.
	 */
	public String decodeUtf8Array(int i, byte[] bArr, int i2) throws InvalidProtocolBufferException {
		if ((i | i2 | (bArr.length - i) - i2) >= 0) {
			int i3 = i2 + i;
			char[] cArr = new char[i2];
			int i4 = 0;
			while (i < i3) {
				byte b = bArr[i];
				if (!ni4.m(b)) {
					break;
				}
				i++;
				ni4.n(b, cArr, i4);
				i4++;
			}
			int i5 = i4;
			while (i < i3) {
				int i6 = i + 1;
				byte b2 = bArr[i];
				if (ni4.m(b2)) {
					int i7 = i5 + 1;
					ni4.n(b2, cArr, i5);
					while (i6 < i3) {
						byte b3 = bArr[i6];
						if (!ni4.m(b3)) {
							break;
						}
						i6++;
						ni4.n(b3, cArr, i7);
						i7++;
					}
					i = i6;
					i5 = i7;
				} else if (ni4.o(b2)) {
					if (i6 < i3) {
						i += 2;
						ni4.p(b2, bArr[i6], cArr, i5);
						i5++;
					} else {
						throw InvalidProtocolBufferException.invalidUtf8();
					}
				} else if (ni4.q(b2)) {
					if (i6 < i3 - 1) {
						int i8 = i + 2;
						byte b4 = bArr[i6];
						i += 3;
						ni4.r(b2, b4, bArr[i8], cArr, i5);
						i5++;
					} else {
						throw InvalidProtocolBufferException.invalidUtf8();
					}
				} else if (i6 < i3 - 2) {
					byte b5 = bArr[i6];
					int i9 = i + 3;
					byte b6 = bArr[i + 2];
					i += 4;
					ni4.l(b2, b5, b6, bArr[i9], cArr, i5);
					i5 += 2;
				} else {
					throw InvalidProtocolBufferException.invalidUtf8();
				}
			}
			return new String(cArr, 0, i5);
		}
		Object[] objArr = new Object[3];
		objArr[0] = Integer.valueOf(bArr.length);
		objArr[1] = Integer.valueOf(i);
		objArr[2] = Integer.valueOf(i2);
		yw4.n("buffer length=%d, index=%d, size=%d", objArr);
		return null;
	}

	/**
	 * The index is absolute in the buffer, not relative to position; array-backed buffers add
	 * arrayOffset and decode from the array.
	 */
	public String decodeUtf8(ByteBuffer byteBuffer, int i, int i2) throws InvalidProtocolBufferException {
		if (byteBuffer.hasArray()) {
			return decodeUtf8Array(byteBuffer.arrayOffset() + i, byteBuffer.array(), i2);
		}
		if (byteBuffer.isDirect()) {
			return decodeUtf8Direct(byteBuffer, i, i2);
		}
		return decodeUtf8Buffer(byteBuffer, i, i2);
	}

	/**
	 * Direct buffers decode through the generic absolute-get path.
	 */
	public String decodeUtf8Direct(ByteBuffer byteBuffer, int i, int i2) throws InvalidProtocolBufferException {
		return decodeUtf8Buffer(byteBuffer, i, i2);
	}
}
