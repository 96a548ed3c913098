package app.router;

/** The path calculator of the default router configuration. */
public class DefaultPathCalculator implements PathCalculator {}
