package app.router;

/** Grants access to the constructor of {@link RouterRegistry}. */
final class AccessTag {}
