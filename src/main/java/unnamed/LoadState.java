package unnamed;

public enum LoadState {
   LOADING,
   READY,
   FAILED;
}
