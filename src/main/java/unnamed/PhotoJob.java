/*
 * Serializable record of a remote job: an id and status string, a progress percent, optional
 * timestamps and chain position, and maps and lists of file URLs. The deserializing constructor
 * takes a bitmask that says which properties were present and fills the rest with defaults.
 * writeSelf leaves out properties that still hold those same defaults, so a written job reads back
 * equal. getJobStatus maps the raw status string to an enum value.
 */
package unnamed;

import belrovo.photoenhancer.core.network.Job$Companion;
import belrovo.photoenhancer.core.network.JobStatus$Companion;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SerializableType
public final class PhotoJob {
	public static final int $stable = 8;
	public static final Job$Companion Companion;
	private static final LazyValue[] $childSerializers;
	private final String id;
	private final String createdAt;
	private final JobOptions options;
	private final Map<String, String> inputFileUrls;
	private final Long chainId;
	private final Integer chainIndex;
	private final String status;
	private final int percent;
	private final List<String> progressPhotoUrls;
	private final Map<String, String> outputFileUrls;
	private final String downloadedAt;
	
	public PhotoJob(final int n, final String id, final String createdAt, final JobOptions options, final Map inputFileUrls,
	                final Long chainId, final Integer chainIndex, final String status, final int percent,
	                final List progressPhotoUrls, final Map outputFileUrls, final String downloadedAt) {
		// Bit k of n marks property k as present. 0x41 means bits 0 (id) and 6 (status) are
		// required, so n = 0x41 gives a job where every other field has its default.
		if (0x41 != (n & 0x41)) {
			JobUtils.throwMissingFields(n, 65, JobSerializer.INSTANCE.getDescriptor());
			throw null;
		} else {
			this.id = id;
			// Absent properties become null, an empty map or list, or 0, the same values writeSelf
			// treats as defaults.
			if ((n & 0x2) == 0) {
				this.createdAt = null;
			} else {
				this.createdAt = createdAt;
			}
			if ((n & 0x4) == 0) {
				this.options = null;
			} else {
				this.options = options;
			}
			if ((n & 0x8) == 0) {
				this.inputFileUrls = EmptyMapHolder.INSTANCE;
			} else {
				this.inputFileUrls = inputFileUrls;
			}
			if ((n & 0x10) == 0) {
				this.chainId = null;
			} else {
				this.chainId = chainId;
			}
			if ((n & 0x20) == 0) {
				this.chainIndex = null;
			} else {
				this.chainIndex = chainIndex;
			}
			this.status = status;
			if ((n & 0x80) == 0) {
				this.percent = 0;
			} else {
				this.percent = percent;
			}
			if ((n & 0x100) == 0) {
				this.progressPhotoUrls = Empties.LIST;
			} else {
				this.progressPhotoUrls = progressPhotoUrls;
			}
			if ((n & 0x200) == 0) {
				this.outputFileUrls = EmptyMapHolder.INSTANCE;
			} else {
				this.outputFileUrls = outputFileUrls;
			}
			if ((n & 0x400) == 0) {
				this.downloadedAt = null;
			} else {
				this.downloadedAt = downloadedAt;
			}
		}
	}
	
	public static final LazyValue[] getChildSerializers() {
		return PhotoJob.$childSerializers;
	}
	
	/**
	 * Walks the enum entries looking for one whose name exactly equals the status string. A status
	 * with no match gives NOT_FINISHED.
	 */
	public final JobStatus getJobStatus() {
		final JobStatus$Companion companion = JobStatus.Companion;
		final String status = this.status;
		companion.getClass();
		final Iterator iterator = JobStatus.getEntries().iterator();
		Object o;
		while (true) {
			if (iterator.hasNext()) {
				o = iterator.next();
				if (Extensions.areEqual(((JobStatus) o).name(), status)) {
					break;
				}
				continue;
			} else {
				o = null;
				break;
			}
		}
		final JobStatus jobStatus = (JobStatus) o;
		if (jobStatus == null) {
			return JobStatus.NOT_FINISHED;
		}
		return jobStatus;
	}
	
	public final Map getOutputFileUrls() {
		return this.outputFileUrls;
	}
	
	public final int getPercent() {
		return this.percent;
	}
	
	@Override
	public final boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof PhotoJob)) {
			return false;
		}
		final PhotoJob job = (PhotoJob) o;
		return Extensions.areEqual(this.id, job.id) && Extensions.areEqual(this.createdAt, job.createdAt) &&
		       Extensions.areEqual(this.options, job.options) && Extensions.areEqual(this.inputFileUrls, job.inputFileUrls) &&
		       Extensions.areEqual(this.chainId, job.chainId) && Extensions.areEqual(this.chainIndex, job.chainIndex) &&
		       Extensions.areEqual(this.status, job.status) && this.percent == job.percent &&
		       Extensions.areEqual(this.progressPhotoUrls, job.progressPhotoUrls) &&
		       Extensions.areEqual(this.outputFileUrls, job.outputFileUrls) &&
		       Extensions.areEqual(this.downloadedAt, job.downloadedAt);
	}
	
	@Override
	public final int hashCode() {
		final int hashCode = this.id.hashCode();
		final String createdAt = this.createdAt;
		int hashCode2 = 0;
		int hashCode3;
		if (createdAt == null) {
			hashCode3 = 0;
		} else {
			hashCode3 = createdAt.hashCode();
		}
		final JobOptions options = this.options;
		int hashCode4;
		if (options == null) {
			hashCode4 = 0;
		} else {
			hashCode4 = options.hashCode();
		}
		final int a = MapHashing.combine(this.inputFileUrls, (hashCode4 + (hashCode * 31 + hashCode3) * 31) * 31, 31);
		final Long chainId = this.chainId;
		int hashCode5;
		if (chainId == null) {
			hashCode5 = 0;
		} else {
			hashCode5 = chainId.hashCode();
		}
		final Integer chainIndex = this.chainIndex;
		if (chainIndex != null) {
			hashCode2 = chainIndex.hashCode();
		}
		final int a2 = HashUtils.combineString((hashCode2 + (a + hashCode5) * 31) * 31, 31, this.status);
		
		int a4 = this.percent;
		a4 = IndentUtils.combineInt(a4, a2, 31);
		
		List<String> progressPhotoUrls = this.progressPhotoUrls;
		int a5 = HashUtils.combineList(a4, 31, progressPhotoUrls);
		
		Map<String, String> map = this.outputFileUrls;
		int a6 = MapHashing.combine(map, a5, 31);
		
		String str = this.downloadedAt;
		int hashCode6 = 0;
		if (str != null) {
			hashCode6 = str.hashCode();
		}
		return a6 + hashCode6;
	}
	
	@Override
	public final String toString() {
		final String id = this.id;
		final String createdAt = this.createdAt;
		final JobOptions options = this.options;
		final Map<String, String> inputFileUrls = this.inputFileUrls;
		final Long chainId = this.chainId;
		final Integer chainIndex = this.chainIndex;
		final String status = this.status;
		final int percent = this.percent;
		final List<String> progressPhotoUrls = this.progressPhotoUrls;
		final Map<String, String> outputFileUrls = this.outputFileUrls;
		final String downloadedAt = this.downloadedAt;
		final StringBuilder y = IndentUtils.openBuilder("Job(id=", id, ", createdAt=", createdAt, ", options=");
		y.append(options);
		y.append(", inputFileUrls=");
		y.append(inputFileUrls);
		y.append(", chainId=");
		y.append(chainId);
		y.append(", chainIndex=");
		y.append(chainIndex);
		y.append(", status=");
		y.append(status);
		y.append(", percent=");
		y.append(percent);
		y.append(", progressPhotoUrls=");
		y.append(progressPhotoUrls);
		y.append(", outputFileUrls=");
		y.append(outputFileUrls);
		y.append(", downloadedAt=");
		return StringHelpers.finish(downloadedAt, ")", y);
	}
	
	static {
		Companion = new Job$Companion();
		// Only the collection properties at indexes 3, 8 and 9 need serializers, created lazily on
		// first use. The other slots are null because their properties are written with fixed
		// codecs.
		$childSerializers = new LazyValue[] {
				null, null, null, LazyFactory.create(LazyMode.PUBLICATION, new SerializerProvider((byte) 7)), null, null, null,
				null, LazyFactory.create(LazyMode.PUBLICATION, new SerializerProvider((byte) 8)),
				LazyFactory.create(LazyMode.PUBLICATION, new SerializerProvider((byte) 9)), null
		};
	}
	
	/**
	 * id and status are always written. Every other property is written only when the encoder asks
	 * for defaults or the value differs from its constructor default. For example, a percent of 0
	 * is left out and is read back as 0 because bit 0x80 is then clear.
	 */
	public static final void writeSelf(final PhotoJob photoJob, final StructureEncoder encoder, final Descriptor descriptor) {
		final LazyValue[] $childSerializers = PhotoJob.$childSerializers;
		encoder.encodeString(descriptor, 0, photoJob.id);
		if (encoder.shouldEncodeDefaults(descriptor) || photoJob.createdAt != null) {
			encoder.encodeNullable(descriptor, 1, StringCodec.INSTANCE, photoJob.createdAt);
		}
		if (encoder.shouldEncodeDefaults(descriptor) || photoJob.options != null) {
			encoder.encodeNullable(descriptor, 2, OptionsSerializer.INSTANCE, photoJob.options);
		}
		if (encoder.shouldEncodeDefaults(descriptor) || !Extensions.areEqual(photoJob.inputFileUrls, EmptyMapHolder.INSTANCE)) {
			encoder.encodeSerializable(descriptor, 3, (ValueSerializer) $childSerializers[3].getValue(), photoJob.inputFileUrls);
		}
		if (encoder.shouldEncodeDefaults(descriptor) || photoJob.chainId != null) {
			encoder.encodeNullable(descriptor, 4, LongCodec.INSTANCE, photoJob.chainId);
		}
		if (encoder.shouldEncodeDefaults(descriptor) || photoJob.chainIndex != null) {
			encoder.encodeNullable(descriptor, 5, IntCodec.INSTANCE, photoJob.chainIndex);
		}
		encoder.encodeString(descriptor, 6, photoJob.status);
		if (encoder.shouldEncodeDefaults(descriptor) || photoJob.percent != 0) {
			encoder.encodeInt(7, photoJob.percent, descriptor);
		}
		if (encoder.shouldEncodeDefaults(descriptor) || !Extensions.areEqual(photoJob.progressPhotoUrls, Empties.LIST)) {
			encoder.encodeSerializable(descriptor, 8, (ValueSerializer) $childSerializers[8].getValue(), photoJob.progressPhotoUrls);
		}
		if (encoder.shouldEncodeDefaults(descriptor) || !Extensions.areEqual(photoJob.outputFileUrls, EmptyMapHolder.INSTANCE)) {
			encoder.encodeSerializable(descriptor, 9, (ValueSerializer) $childSerializers[9].getValue(), photoJob.outputFileUrls);
		}
		if (encoder.shouldEncodeDefaults(descriptor) || photoJob.downloadedAt != null) {
			encoder.encodeNullable(descriptor, 10, StringCodec.INSTANCE, photoJob.downloadedAt);
		}
	}
}
