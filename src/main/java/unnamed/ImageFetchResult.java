package unnamed;

public final class ImageFetchResult implements FetchResult {
   public final DataSource dataSource;
   public final Result image;
   public final boolean sampled;

   public ImageFetchResult(Result image, boolean sampled, DataSource dataSource) {
      this.image = image;
      this.sampled = sampled;
      this.dataSource = dataSource;
   }

   public final DataSource getDataSource() {
      return this.dataSource;
   }

   public final Result getImage() {
      return this.image;
   }

   public final boolean isSampled() {
      return this.sampled;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ImageFetchResult) {
            ImageFetchResult result = (ImageFetchResult) other;
            if (this.image.equals(result.image) && this.sampled == result.sampled && this.dataSource == result.dataSource) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      int hash = HashCodes.addBoolean(this.image.hashCode() * 31, 31, this.sampled);
      return this.dataSource.hashCode() + hash;
   }

   @Override
   public final String toString() {
      return "ImageFetchResult(image=" + this.image + ", isSampled=" + this.sampled + ", dataSource=" + this.dataSource + ")";
   }
}
