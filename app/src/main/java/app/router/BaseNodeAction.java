/*
 * Holds the source graph and the node list a node action works on; the list-taking constructor
 * stores the caller's list itself rather than a new one.
 */
package app.router;

import app.base.Graph;
import app.base.Node;
import app.base.NodeList;

/** An action on nodes of a source graph. */
abstract class BaseNodeAction implements GraphAction {
  final Graph source;
  final NodeList elements;

  BaseNodeAction(Graph source) {
    this(source, new NodeList());
  }

  BaseNodeAction(Graph source, Node node) {
    this(source, new NodeList(node));
  }

  BaseNodeAction(Graph source, NodeList nodes) {
    this.source = source;
    this.elements = nodes;
  }

  /**
   * Appends to elements, which may be the very list the caller passed in.
   */
  void recordNode(Node node) {
    elements.add(node);
  }
}
