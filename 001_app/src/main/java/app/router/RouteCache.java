package app.router;

import java.util.Collection;

/**
 * Copies chosen nodes and edges from source into target, and keeps two-way maps between each copy
 * (bend) and its original (anchor).
 */
final class RouteCache {
    //Fields

    final ModelGraph source;
    final g.util.CopyFactory layout;
    final ModelGraph target;
    private final ElementMap edgeAnchors;
    private final ElementMap nodeAnchors;
    private final ElementMap edgeBends;
    private final ElementMap nodeBends;

    RouteCache(ModelGraph source, g.util.CopyFactory layout, ModelGraph target) {
        this.source = source;
        this.layout = layout;
        this.target = target;
        this.edgeAnchors = new ElementMap();
        this.nodeAnchors = new ElementMap();
        this.edgeBends = new ElementMap();
        this.nodeBends = new ElementMap();
    }

    /**
     * The getters return null for elements that were never linked or were linked before the last
     * clear().
     */
    g.graph.Node getNodeBend(g.graph.Node node) {
        return (g.graph.Node) this.nodeBends.get(node);
    }

    g.graph.Node getNodeAnchor(g.graph.Node bend) {
        return (g.graph.Node) this.nodeAnchors.get(bend);
    }

    g.graph.Edge getEdgeBend(g.graph.Edge edge) {
        return (g.graph.Edge) this.edgeBends.get(edge);
    }

    g.graph.Edge getEdgeAnchor(g.graph.Edge bend) {
        return (g.graph.Edge) this.edgeAnchors.get(bend);
    }

    /**
     * Each call uses a new copy factory bound to this cache, which is expected to record the links
     * through the link methods.
     */
    void route(Collection nodes, Collection edges) {
        new g.util.GraphCopier(this.createLayout()).copy(this.source, g.util.Cursors.nodeCursor(nodes),
                g.util.Cursors.edgeCursor(edges), this.target);
    }

    void clear() {
        this.edgeAnchors.clear();
        this.nodeAnchors.clear();
        this.edgeBends.clear();
        this.nodeBends.clear();
    }

    /**
     * Both directions are updated together so the two maps stay inverse to each other; relinking
     * overwrites entries only for the keys given.
     */
    void linkNodeAnchors(g.graph.Node bend, g.graph.Node anchor) {
        this.nodeAnchors.put(bend, anchor);
        this.nodeBends.put(anchor, bend);
    }

    void linkEdgeAnchors(g.graph.Edge bend, g.graph.Edge anchor) {
        this.edgeAnchors.put(bend, anchor);
        this.edgeBends.put(anchor, bend);
    }

    g.util.CopyFactory createLayout() {
        return new RouteCacheCopyFactory(this);
    }
}
