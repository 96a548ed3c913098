/*
 * Brings a set of nodes from a source graph into a target graph and can record the inverse as a
 * node-removal action. Each node is mapped into the target through the RouteManager. Detached
 * counterparts are reinserted, and nodes with no counterpart, or one owned by another graph, are
 * copied from the source in one ElementCopier pass.
 */
package app.router;

final class NodeMoveAction extends BaseNodeAction {

    //~ Instance fields ------------------------------------------------------------------------------------------------

    private final RouteManager manager;

    //~ Constructors ---------------------------------------------------------------------------------------------------

    /**
     * Creates a new NodeMoveAction object.
     */
    NodeMoveAction(RouteManager manager, app.base.Graph source) {
        super(source);
        this.manager = manager;
    }

    /**
     * Creates a new NodeMoveAction object.
     */
    NodeMoveAction(RouteManager manager, app.base.Graph source, app.base.Node node) {
        super(source, node);
        this.manager = manager;
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    public GraphAction applyAndRecord(app.base.Graph graph) {
        // The inverse of bringing nodes in is removing them, so the undo is a NodeRemovalAction
        // bound to the target graph.
        NodeRemovalAction undo = new NodeRemovalAction(manager, graph);
        rerouteNodes(graph, undo);

        return undo;
    }

    public void apply(app.base.Graph graph) {
        rerouteNodes(graph, null);
    }

    private void rerouteNodes(app.base.Graph graph, BaseNodeAction undo) {
        final app.base.NodeList foreigners = new app.base.NodeList();
        for (final app.base.NodeCursor it = this.elements.cursor(); it.valid();
                it.next()) {
            final app.base.Node node = it.current();
            final app.base.Node moved = RouteManager.mapNode(manager, this.source, node, graph);
            // Cases: A maps to a node with no graph, so it is reinserted; B maps to a node already
            // in graph and is left alone; C maps to null and D to a node of another graph, so both
            // source nodes are queued for copying.
            if ((moved != null) && (moved.getGraph() == null)) {
                graph.reInsertNode(moved);
            } else if ((moved != null) && (moved.getGraph() != graph)) {
                foreigners.add(node);
            } else if (moved == null) {
                foreigners.add(node);
            }
        }

        // Copying runs once for all queued nodes, and only when at least one was queued.
        if (!foreigners.isEmpty()) {
            final g.util.CopyFactory factory = RouteManager.getCopyFactory(manager, graph);
            final RemovalFilter filter = RouteManager.getRemovalFilter(manager, graph);
            (new ElementCopier(manager, factory, filter)).copy(this.source, foreigners.cursor(), graph, null);
        }

        // Recording runs after reinsertion and copying, so findNode can see nodes just placed in
        // graph. Elements with no match are not recorded.
        if (undo != null) {
            for (final app.base.NodeCursor it = this.elements.cursor(); it.valid();
                    it.next()) {
                final app.base.Node node = RouteManager.findNode(manager, this.source, it.current(),
                        graph);
                if (node != null) {
                    undo.recordNode(node);
                }
            }
        }
    }
}
