package unnamed;

public interface Configurable {
   Configurable withConfig(Transform config);

   Transform getConfig();

   String getId();
}
