/*
 * Copies a set of edges from a source graph into a target graph, optionally recording an inverse
 * action. Both apply paths go through applyToEdge. It takes the copy factory and removal filter
 * that the RouteManager supplies for the target graph and hands the copying to an ElementCopier.
 */
package app.router;

final class EdgeRerouteAction extends BaseEdgeAction {

    //~ Instance fields ------------------------------------------------------------------------------------------------

    private final RouteManager manager;

    //~ Constructors ---------------------------------------------------------------------------------------------------

    /**
     * Creates a new EdgeRerouteAction object.
     */
    EdgeRerouteAction(RouteManager manager, app.base.Graph source) {
        super(source);
        this.manager = manager;
    }

    /**
     * Creates a new EdgeRerouteAction object.
     */
    EdgeRerouteAction(RouteManager manager, app.base.Graph source, app.base.Edge edge) {
        super(source, edge);
        this.manager = manager;
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    public GraphAction applyAndRecord(app.base.Graph graph) {
        // The undo starts empty and is bound to the target graph. Its element collection is handed
        // to the copier as the last argument.
        EdgeRerouteAction undo = new EdgeRerouteAction(manager, graph);
        applyToEdge(graph, undo);

        return undo;
    }

    public void apply(app.base.Graph graph) {
        applyToEdge(graph, null);
    }

    private void applyToEdge(app.base.Graph graph, EdgeRerouteAction undo) {
        final g.util.CopyFactory factory = RouteManager.getCopyFactory(manager, graph);
        // Without an undo, null is passed as the copier's last argument instead of an element
        // collection.
        final RemovalFilter filter = RouteManager.getRemovalFilter(manager, graph);

        (new ElementCopier(manager, factory, filter)).copy(this.source, this.elements.cursor(), graph,
                undo != null
                        ? undo.elements
                        : null);
    }
}
