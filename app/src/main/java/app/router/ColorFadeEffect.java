/*
 * Animates a diagram element by shifting its color and position away from their starting values
 * and back again, then restoring them. start captures the element's location and color and picks a
 * direction for each color channel. update applies the folded progress to both color and position,
 * and finish notifies the listener and resets the element. update and finish read the fields that
 * start fills, so start must run first.
 */
package app.router;

import java.awt.Color;

final class ColorFadeEffect implements g.anim.Animation {

    //~ Instance fields ------------------------------------------------------------------------------------------------

    private final DiagramElement owner;
    private final long durationMs;
    private final AnimationListener listener;
    /**
     * Color captured in start; update offsets from it and finish restores it.
     */
    private Color baseColor;
    private double startX;
    private double startY;
    private int blueShift;
    private int greenShift;
    private int redShift;

    //~ Constructors ---------------------------------------------------------------------------------------------------

    /**
     * Creates a new ColorFadeEffect object.
     */
    ColorFadeEffect(DiagramElement owner, long durationMs, AnimationListener listener) {
        this.owner = owner;
        this.durationMs = durationMs;
        this.listener = listener;
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    public void start() {
        startX = this.owner.getX();
        startY = this.owner.getY();

        baseColor = this.owner.getColor();

        int r = this.baseColor.getRed();
        int g = this.baseColor.getGreen();
        int b = this.baseColor.getBlue();

        // Each channel moves toward the middle of its range: above 128 it darkens by up to 100,
        // otherwise it brightens, e.g. red 200 gives redShift -100 while red 128 gives +100.
        if (r > 128) {
            this.redShift = -100;
        } else {
            this.redShift = 100;
        }

        if (g > 128) {
            this.greenShift = -100;
        } else {
            this.greenShift = 100;
        }

        if (b > 128) {
            this.blueShift = -100;
        } else {
            this.blueShift = 100;
        }

        // The listener is optional; a null listener just skips notification, here and in finish.
        if (this.listener != null) {
            this.listener.animationStarted(this.owner);
        }
    }

    public void update(double t) {
        // fold the progress so the effect peaks at the midpoint and returns to the start
        if (0.5 <= t) {
            t = 1.0 - t;
        }

        // After the fold t is at most 0.5, so a channel moves by at most 50: red 200 with redShift
        // -100 becomes 150 at the midpoint. The location moves diagonally by up to 5 units in x
        // and y.
        Color c = new Color(clampColor(baseColor.getRed() + ((int) (t * redShift))),
                clampColor(baseColor.getGreen() + ((int) (t * greenShift))),
                clampColor(baseColor.getBlue() + ((int) (t * blueShift))));
        owner.setColor(c);
        owner.setLocation(startX + (10 * t), startY + (10 * t));
    }

    public void finish() {
        if (listener != null) {
            listener.animationFinished(owner);
        }

        // Restores the exact captured color and location, whatever progress the last update
        // reached.
        owner.setColor(baseColor);
        owner.setLocation(startX, startY);
    }

    public long getDuration() {
        return durationMs;
    }

    /**
     * Pins a component to 0..255, the range java.awt.Color's int constructor accepts; it throws
     * IllegalArgumentException for anything outside it.
     */
    private int clampColor(int col) {
        if (col < 0) {
            return 0;
        }

        if (col > 255) {
            return 255;
        }

        return col;
    }
}
