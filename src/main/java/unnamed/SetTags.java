package unnamed;

public final class SetTags extends TagsEvent {
   public final Tags tags;

   public SetTags(Tags tags) {
      this.tags = tags;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         if(other instanceof SetTags) {
            SetTags that = (SetTags)other;
            if(this.tags.equals(that.tags)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.tags.hashCode();
   }

   @Override
   public final String toString() {
      return "SetTags(tags=" + this.tags + ')';
   }
}
