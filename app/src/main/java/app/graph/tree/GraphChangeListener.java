package app.graph.tree;

/** Hears the changes of a {@link TreeGraph}. */
public interface GraphChangeListener {
  void fireEvent(GraphChangeEvent event);
}
