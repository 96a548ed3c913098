package app.base;

/** Hears the changes of a {@link Graph}. */
public interface GraphListener {
  /**
   * Called synchronously inside the change; an exception skips the remaining listeners and ends
   * the calling method.
   */
  void onGraphEvent(GraphEvent event);
}
