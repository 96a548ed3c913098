package g.B;

/** The stylesheet part of a style set. */
public interface Stylesheet {}
