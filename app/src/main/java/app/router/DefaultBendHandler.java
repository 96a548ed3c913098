package app.router;

/** The bend handler of the default router configuration. */
public class DefaultBendHandler implements BendHandler {}
