/*
 * Iterates over exactly one value, which may be null. hasNext is true until next returns the
 * value; after that next throws NoSuchElementException and hasNext stays false. remove always
 * throws UnsupportedOperationException.
 */
package app.router;

import java.util.Iterator;
import java.util.NoSuchElementException;

class SingleValueIterator implements Iterator {

    //~ Instance fields ------------------------------------------------------------------------------------------------

    private boolean pending;
    private final Object value;

    //~ Constructors ---------------------------------------------------------------------------------------------------

    /**
     * Creates a new SingleValueIterator object.
     */
    public SingleValueIterator(Object value) {
        this.value = value;
        pending = true;
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    /*
     * @see java.util.Iterator#hasNext()
     */
    public boolean hasNext() {
        return pending;
    }

    /*
     * @see java.util.Iterator#next()
     */
    public Object next() {
        if (pending) {
            // The flag is cleared before returning, so a second call to next takes the throwing
            // branch.
            pending = false;
            return value;
        } else {
            throw new NoSuchElementException();
        }
    }

    /*
     * @see java.util.Iterator#remove()
     */
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
