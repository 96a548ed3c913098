package g.anim;

/** Plays animations on the calling thread. */
public final class AnimationPlayer {
  private static final long FRAME_MS = 15;

  private AnimationPlayer() {}

  /** Runs the animation to its end: start, updates with t rising to 1 over its duration, finish. */
  public static void play(Animation animation) {
    animation.start();
    long begin = System.nanoTime();
    double t = 0;
    while (t < 1) {
      double elapsed = (System.nanoTime() - begin) / 1e6;
      // A zero or negative duration jumps straight to t = 1; for example, 120 ms elapsed of 300
      // gives t = 0.4.
      t = animation.getDuration() > 0 ? Math.min(1, elapsed / animation.getDuration()) : 1;
      animation.update(t);
      if (t < 1) {
        try {
          Thread.sleep(FRAME_MS);
        } catch (InterruptedException e) {
          // Restores the interrupt flag and stops; finish still runs, though t may not have
          // reached 1.
          Thread.currentThread().interrupt();
          break;
        }
      }
    }
    animation.finish();
  }
}
