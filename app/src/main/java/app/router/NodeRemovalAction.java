/*
 * Removes from a target graph the counterparts of a set of source nodes, subject to the
 * RouteManager's removal filter, and can record the inverse as a node-move action. Nodes are
 * matched through RouteManager.findNode. When applied, the recorded NodeMoveAction maps them back
 * and reinserts the ones it finds detached from any graph.
 */
package app.router;

final class NodeRemovalAction extends BaseNodeAction {

    //~ Instance fields ------------------------------------------------------------------------------------------------

    private final RouteManager manager;

    //~ Constructors ---------------------------------------------------------------------------------------------------

    /**
     * Creates a new NodeRemovalAction object.
     */
    NodeRemovalAction(RouteManager manager, app.base.Graph source) {
        super(source);
        this.manager = manager;
    }

    /**
     * Creates a new NodeRemovalAction object.
     */
    NodeRemovalAction(RouteManager manager, app.base.Graph source, app.base.Node node) {
        super(source, node);
        this.manager = manager;
    }

    /**
     * Creates a new NodeRemovalAction object.
     */
    NodeRemovalAction(RouteManager manager, app.base.Graph source, app.base.NodeList nodes) {
        super(source, nodes);
        this.manager = manager;
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    public GraphAction applyAndRecord(app.base.Graph graph) {
        // The undo is bound to the target graph and collects each node actually removed.
        NodeMoveAction undo = new NodeMoveAction(manager, graph);
        removeAcceptedNodes(graph, undo);

        return undo;
    }

    public void apply(app.base.Graph graph) {
        removeAcceptedNodes(graph, null);
    }

    private void removeAcceptedNodes(app.base.Graph graph, BaseNodeAction undo) {
        final RemovalFilter filter = RouteManager.getRemovalFilter(manager, graph);
        for (final app.base.NodeCursor it = this.elements.cursor(); it.valid(); it.next()) {
            // A null filter accepts every node. The filter is asked about the source-side node
            // from the element list, before any lookup in graph.
            if ((filter == null) || filter.acceptRemoval(it.current())) {
                final app.base.Node node = RouteManager.findNode(manager, this.source, it.current(), graph);
                // Nodes with no counterpart in graph are skipped and not recorded.
                if (node != null) {
                    graph.removeNode(node);
                    if (undo != null) {
                        undo.recordNode(node);
                    }
                }
            }
        }
    }
}
