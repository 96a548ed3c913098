package g.B;

/** The layout model part of a style set. */
public interface LayoutModel {}
