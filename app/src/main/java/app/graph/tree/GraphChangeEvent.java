package app.graph.tree;

import app.base.Graph;

import java.util.EventObject;

/**
 * Event fired when a graph changes in the tree.
 * Event type is determined by the type constant.
 */
public class GraphChangeEvent extends EventObject {
  private Object subject;
  private Object value;

  /** Node was added to a graph. */
  public static final byte NODE_ADDED = 0;

  /** Node is being removed from a graph. */
  public static final byte NODE_REMOVED = 1;

  /** Node was changed. */
  public static final byte NODE_CHANGED = 2;

  /** A list of nodes was moved to another graph. */
  public static final byte NODES_MOVED = 3;

  /**
   * Value 9 is not assigned; the batch markers start at 10.
   */
  public static final byte NODE_MOVED = 4;

  public static final byte SUBTREE_MOVED = 5;

  public static final byte NODE_RELINKED = 6;

  public static final byte NODE_RESTRUCTURED = 7;

  /** A list of nodes was restructured. */
  public static final byte NODES_RESTRUCTURED = 8;

  /** Batch update started. */
  public static final byte BATCH_STARTED = 10;

  /** Batch update ended. */
  public static final byte BATCH_ENDED = 11;

  private byte type;

  /**
   * A caller with a static Graph argument gets this overload; getNode then returns that graph.
   */
  public GraphChangeEvent(TreeGraph tree, byte type, Graph graph, Object value) {
    super(tree);
    this.type = type;
    subject = graph;
    this.value = value;
  }

  /**
   * getNode returns null unless this subject is a Graph; getData returns it either way.
   */
  public GraphChangeEvent(TreeGraph tree, byte type, Object subject, Object value) {
    super(tree);
    this.type = type;
    this.subject = subject;
    this.value = value;
  }

  /** Returns the source tree graph. */
  public TreeGraph getGraph() {
    // The cast holds because both constructors pass a TreeGraph as the source.
    return (TreeGraph) getSource();
  }

  /** Returns the event type constant. */
  public byte getType() {
    return type;
  }

  /** Returns the subject if it is a graph, otherwise null. */
  public Graph getNode() {
    return subject instanceof Graph ? (Graph) subject : null;
  }

  /** Returns the event subject, whatever its type. */
  public Object getData() {
    return subject;
  }

  /** Returns an event-specific value. */
  public Object getValue() {
    return value;
  }
}
