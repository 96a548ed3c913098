package g.B;

/** A part of a style set. */
public interface nY {}
