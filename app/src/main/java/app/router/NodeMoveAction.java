package app.router;

/**
 * Brings the recorded nodes into a graph, reinserting detached nodes and copying the rest.
 */
final class NodeMoveAction extends BaseNodeAction {

    //~ Instance fields ------------------------------------------------------------------------------------------------

    private final RouteManager outer;

    //~ Constructors ---------------------------------------------------------------------------------------------------

    /**
     * Creates a new NodeMoveAction object.
     */
    NodeMoveAction(RouteManager outer, app.base.Graph edge) {
        super(edge);
        this.outer = outer;
    }

    /**
     * Creates a new NodeMoveAction object.
     */
    NodeMoveAction(RouteManager outer, app.base.Graph edge, app.base.Node node) {
        super(edge, node);
        this.outer = outer;
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    public GraphAction applyAndRecord(app.base.Graph edge) {
        NodeRemovalAction undo = new NodeRemovalAction(outer, edge);
        rerouteNodes(edge, undo);

        return undo;
    }

    public void apply(app.base.Graph edge) {
        rerouteNodes(edge, null);
    }

    private void rerouteNodes(app.base.Graph edge, BaseNodeAction undo) {
        final app.base.NodeList foreigners = new app.base.NodeList();
        for (final app.base.NodeCursor it = this.elements.cursor(); it.valid();
                it.next()) {
            final app.base.Node node = it.current();
            final app.base.Node moved = RouteManager.mapNode(outer, this.source, node, edge);
            // A mapped node that has no graph is reinserted, which keeps its identity.
            if ((moved != null) && (moved.getGraph() == null)) {
                edge.reInsertNode(moved);
            } else if ((moved != null) && (moved.getGraph() != edge)) {
                foreigners.add(node);
            } else if (moved == null) {
                foreigners.add(node);
            }
        }

        // Copying happens after the loop, so every node is first given the chance to be
        // reinserted.
        if (!foreigners.isEmpty()) {
            final g.util.CopyFactory layout = RouteManager.getCopyFactory(outer, edge);
            final RemovalFilter context = RouteManager.getRemovalFilter(outer, edge);
            (new ElementCopier(outer, layout, context)).copy(this.source, foreigners.cursor(), edge, null);
        }

        // Undo is recorded after both steps so that it refers to the nodes now in the graph,
        // whether reinserted or copied.
        if (undo != null) {
            for (final app.base.NodeCursor it = this.elements.cursor(); it.valid();
                    it.next()) {
                final app.base.Node node = RouteManager.findNode(outer, this.source, it.current(),
                        edge);
                if (node != null) {
                    undo.recordNode(node);
                }
            }
        }
    }
}
