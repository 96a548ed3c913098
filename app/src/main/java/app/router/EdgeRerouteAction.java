package app.router;

/**
 * Copies the recorded edges into a graph and can record what it copied as an undo action.
 */
final class EdgeRerouteAction extends BaseEdgeAction {

    //~ Instance fields ------------------------------------------------------------------------------------------------

    private final RouteManager outer;

    //~ Constructors ---------------------------------------------------------------------------------------------------

    /**
     * Creates a new EdgeRerouteAction object.
     */
    EdgeRerouteAction(RouteManager outer, app.base.Graph edge) {
        super(edge);
        this.outer = outer;
    }

    /**
     * Creates a new EdgeRerouteAction object.
     */
    EdgeRerouteAction(RouteManager outer, app.base.Graph edge, app.base.Edge edge1) {
        super(edge, edge1);
        this.outer = outer;
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    public GraphAction applyAndRecord(app.base.Graph edge) {
        // The undo action starts empty and is filled through its elements list while the copy
        // runs.
        EdgeRerouteAction undo = new EdgeRerouteAction(outer, edge);
        applyToEdge(edge, undo);

        return undo;
    }

    public void apply(app.base.Graph edge) {
        applyToEdge(edge, null);
    }

    private void applyToEdge(app.base.Graph edge, EdgeRerouteAction undo) {
        final g.util.CopyFactory layout = RouteManager.getCopyFactory(outer, edge);
        final RemovalFilter context = RouteManager.getRemovalFilter(outer, edge);

        (new ElementCopier(outer, layout, context)).copy(this.source, this.elements.cursor(), edge,
                undo != null
                        ? undo.elements
                        : null);
    }
}
