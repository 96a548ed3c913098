package g.B;

/** The hit tester part of a style set. */
public interface HitTester {}
