package app.router;

/** A service of a router configuration. */
public interface X {}
