package app.router;

/** The path calculator service of a router configuration. */
public interface PathCalculator {}
