package app.router;

/** The bend handler service of a router configuration. */
public interface BendHandler {}
