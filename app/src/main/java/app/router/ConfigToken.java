package app.router;

/** Grants access to the constructor of {@link NodeRealizerRegistry}. */
final class ConfigToken {}
