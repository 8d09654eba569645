package unnamed;

public enum SaveMode {
  /**
   * Each mode pairs a display label with an event name; both are used as given.
   */
  UPSCALE("Save HD upscale", "save_hd_upscale_success"),
  /** Input file exceeded HD byte limit - saved directly without upscaling. */
  DIRECT_OVERSIZE("Save HD direct (input exceeded upscale bytes)", "save_hd_direct_oversize"),
  DIRECT_UPSCALE_REJECTED("Save HD direct (upscale rejected)", "save_hd_upscale_fallback_direct");

  public final String label;
  public final String eventName;

  SaveMode(String label, String eventName) {
    this.label = label;
    this.eventName = eventName;
  }
}
