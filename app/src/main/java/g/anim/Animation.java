package g.anim;

/** An animation: started, updated with its progress from 0 to 1, then finished. */
public interface Animation {
  void start();

  /** Shows the state at progress t, from 0 to 1. */
  void update(double t);

  /**
   * AnimationPlayer calls this even when playing stops early on an interrupt.
   */
  void finish();

  /** Returns the duration in milliseconds. */
  long getDuration();
}
