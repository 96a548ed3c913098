/*
 * Holds a source graph, a target graph and two-way links between pairs of nodes and pairs of
 * edges, one side called the anchor and the other the bend. route copies the chosen nodes and
 * edges from source to target with a GraphCopier whose factory wraps this cache. The get methods
 * look links up in either direction, and clear drops them all.
 */
package app.router;

import java.util.Collection;

final class RouteCache {
    //Fields

    final app.base.Graph source;
    final g.util.CopyFactory factory;
    final app.base.Graph target;
    private final ElementMap edgeAnchors;
    private final ElementMap nodeAnchors;
    private final ElementMap edgeBends;
    private final ElementMap nodeBends;

    RouteCache(app.base.Graph source, g.util.CopyFactory factory, app.base.Graph target) {
        this.source = source;
        this.factory = factory;
        this.target = target;
        this.edgeAnchors = new ElementMap();
        this.nodeAnchors = new ElementMap();
        this.edgeBends = new ElementMap();
        this.nodeBends = new ElementMap();
    }

    app.base.Node getNodeBend(app.base.Node node) {
        return (app.base.Node) this.nodeBends.get(node);
    }

    app.base.Node getNodeAnchor(app.base.Node bend) {
        return (app.base.Node) this.nodeAnchors.get(bend);
    }

    app.base.Edge getEdgeBend(app.base.Edge edge) {
        return (app.base.Edge) this.edgeBends.get(edge);
    }

    app.base.Edge getEdgeAnchor(app.base.Edge bend) {
        return (app.base.Edge) this.edgeAnchors.get(bend);
    }

    void route(Collection nodes, Collection edges) {
        // Each call builds a fresh factory through createCopyFactory, tied to this cache.
        new g.util.GraphCopier(this.createCopyFactory()).copy(this.source, g.util.Cursors.nodeCursor(nodes),
                g.util.Cursors.edgeCursor(edges), this.target);
    }

    /**
     * Empties all four maps; source, target and factory are final and stay as they are.
     */
    void clear() {
        this.edgeAnchors.clear();
        this.nodeAnchors.clear();
        this.edgeBends.clear();
        this.nodeBends.clear();
    }

    /**
     * Writes both directions so that getNodeAnchor(bend) and getNodeBend(anchor) each find the
     * pair; linkEdgeAnchors does the same for edges.
     */
    void linkNodeAnchors(app.base.Node bend, app.base.Node anchor) {
        this.nodeAnchors.put(bend, anchor);
        this.nodeBends.put(anchor, bend);
    }

    void linkEdgeAnchors(app.base.Edge bend, app.base.Edge anchor) {
        this.edgeAnchors.put(bend, anchor);
        this.edgeBends.put(anchor, bend);
    }

    g.util.CopyFactory createCopyFactory() {
        return new RouteCacheCopyFactory(this);
    }
}
