/*
 * Defines how user data on a GraphElement is written to and read from object streams, and how it
 * is copied to another element.
 */
package app.router;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public interface UserDataHandler {

	void storeUserData(GraphElement element, Object data, ObjectOutputStream out) throws IOException;

	Object readUserData(GraphElement element, ObjectInputStream in) throws IOException;

	Object copyUserData(GraphElement source, Object data, GraphElement target);
}
