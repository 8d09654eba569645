package unnamed;

public abstract class AbstractTagsBase extends BaseComponent implements Component {
   public AbstractTagsBase() {
   }
}
