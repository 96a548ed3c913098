package app.router;

/**
 * Removes the recorded nodes from a graph, optionally recording the removed nodes for undo.
 */
final class NodeRemovalAction extends BaseNodeAction {

    //~ Instance fields ------------------------------------------------------------------------------------------------

    private final RouteManager outer;

    //~ Constructors ---------------------------------------------------------------------------------------------------

    /**
     * Creates a new NodeRemovalAction object.
     */
    NodeRemovalAction(RouteManager outer, app.base.Graph edge) {
        super(edge);
        this.outer = outer;
    }

    /**
     * Creates a new NodeRemovalAction object.
     */
    NodeRemovalAction(RouteManager outer, app.base.Graph edge, app.base.Node node) {
        super(edge, node);
        this.outer = outer;
    }

    /**
     * Creates a new NodeRemovalAction object.
     */
    NodeRemovalAction(RouteManager outer, app.base.Graph edge, app.base.NodeList nodes) {
        super(edge, nodes);
        this.outer = outer;
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    public GraphAction applyAndRecord(app.base.Graph edge) {
        NodeMoveAction undo = new NodeMoveAction(outer, edge);
        removeAcceptedNodes(edge, undo);

        return undo;
    }

    public void apply(app.base.Graph edge) {
        removeAcceptedNodes(edge, null);
    }

    private void removeAcceptedNodes(app.base.Graph edge, BaseNodeAction undo) {
        final RemovalFilter context = RouteManager.getRemovalFilter(outer, edge);
        for (final app.base.NodeCursor it = this.elements.cursor(); it.valid(); it.next()) {
            // A null filter means that every node may be removed.
            if ((context == null) || context.acceptRemoval(it.current())) {
                // Nodes that cannot be found in the target graph are skipped instead of failing.
                final app.base.Node node = RouteManager.findNode(outer, this.source, it.current(), edge);
                if (node != null) {
                    edge.removeNode(node);
                    if (undo != null) {
                        undo.recordNode(node);
                    }
                }
            }
        }
    }
}
