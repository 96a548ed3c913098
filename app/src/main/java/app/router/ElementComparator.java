/*
 * Orders diagram elements by the sort key each one reports, delegating the comparison of two keys
 * to g.util.Comparisons.
 */
package app.router;

import java.util.Comparator;

class ElementComparator implements Comparator {

    //~ Instance fields ------------------------------------------------------------------------------------------------

    private final ElementOrdering ordering;

    //~ Constructors ---------------------------------------------------------------------------------------------------

    /**
     * Creates a new ElementComparator object.
     */
    ElementComparator(ElementOrdering ordering) {
        this.ordering = ordering;
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    /*
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    public int compare(Object o1, Object o2) {
        // Both arguments must be DiagramElement instances; anything else makes these casts throw
        // ClassCastException.
        final DiagramElement e1 = (DiagramElement) o1;
        final DiagramElement e2 = (DiagramElement) o2;

        return g.util.Comparisons.compare(e1.getSortKey(),
                e2.getSortKey());
    }
}
