/*
 * Moves a Target a fixed distance along a unit direction each time actionPerformed is called, then
 * refreshes it. setVelocity stores the direction and derives the step length. start and stop add
 * and remove an Interaction on the target, and interactionAttached tracks whether it is added so
 * it is not added twice. attach switches targets, detaching the interaction from the old one, and
 * records a reference point's offset from the target so getPosition can follow that point. The
 * static accessors expose internal fields within the package.
 */
package app.router;

import g.geom.Point;
import g.geom.Vector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;

public class MoveAnimator implements ActionListener {
   private double speedFactor;
   private double step;
   private double dx;
   private double dy;
   private Target target;
   private boolean attached;
   private Interaction interaction;
   private double unitX;
   private double unitY;
   private double offsetX;
   private double offsetY;
   private boolean interactionAttached;

   /**
    * The interaction exists before attach runs, but nothing is attached yet, so attach only sets
    * the target, offsets and zero velocity. A null target leaves target null.
    */
   public MoveAnimator(Target target, double x, double y) {
      this.speedFactor = 1.0D;
      this.interaction = new AnimatorInteraction(this);
      this.attach(target, x, y);
   }

   /**
    * A null target is ignored and the current one kept. The old target loses the interaction, but
    * the new target does not get it until start runs. The zero velocity leaves step at zero and
    * refreshes the new target.
    */
   public void attach(Target newTarget, double x, double y) {
      if (newTarget != null) {
         if (this.interactionAttached && this.target != null && this.interaction != null) {
            this.target.removeInteraction(this.interaction);
            this.interactionAttached = false;
         }

         this.target = newTarget;
         this.setVelocity(0.0D, 0.0D);
         this.attached = true;
         // Offsets are measured from the target's location. For example, x = 10 with the target at
         // x = 4 gives offsetX = 6.
         this.offsetY = y - newTarget.getLocation().getY();
         this.offsetX = x - newTarget.getLocation().getX();
         this.dx = this.dy = this.unitX = this.unitY = 0.0D;
      }
   }

   public void setSpeedFactor(double speedFactor) {
      this.speedFactor = speedFactor;
   }

   public double getSpeedFactor() {
      return this.speedFactor;
   }

   /**
    * Only detaches the old interaction; the new one is added on the next start.
    */
   public void setInteraction(Interaction newInteraction) {
      if (this.interactionAttached && this.target != null && this.interaction != null) {
         this.target.removeInteraction(this.interaction);
         this.interactionAttached = false;
      }

      this.interaction = newInteraction;
   }

   public Interaction getInteraction() {
      return this.interaction;
   }

   public void start() {
      if (this.target != null) {
         if (!this.interactionAttached && this.interaction != null) {
            this.target.addInteraction(this.interaction);
            this.interactionAttached = true;
         }

         this.target.refresh();
      }
   }

   public void stop() {
      if (this.target != null) {
         if (this.interactionAttached) {
            this.target.removeInteraction(this.interaction);
            this.interactionAttached = false;
         }

         this.target.refresh();
      }
   }

   /**
    * Example: (3, 4) gives length 5, unit (0.6, 0.8) and, with speedFactor 1, a step of sqrt(5) ≈
    * 2.24 per action. A zero length gives a zero unit vector instead of dividing by zero. A
    * changed speed factor takes effect only at the next setVelocity.
    */
   public void setVelocity(double vx, double vy) {
      double length = Math.sqrt(vx * vx + vy * vy);
      this.dy = vy;
      this.dx = vx;
      if (length == 0.0D) {
         this.unitX = 0.0D;
         this.unitY = 0.0D;
      } else {
         this.unitY = vy / length;
         this.unitX = vx / length;
      }

      // step grows with the square root of the requested speed
      this.step = this.speedFactor * Math.sqrt(length);
      this.target.refresh();
   }

   public void actionPerformed(ActionEvent event) {
      this.moveTarget();
      this.target.refresh();
   }

   /**
    * Advances by unit times step; the raw dx and dy play no part in the move.
    */
   private void moveTarget() {
      Point2D location = this.target.getLocation();
      double newX = location.getX() + this.unitX * this.step;
      double newY = location.getY() + this.unitY * this.step;
      this.target.setLocation(newX, newY);
   }

   /**
    * Returns the unit direction, not the vector passed to setVelocity.
    */
   public Vector getVelocity() {
      return new Vector(this.unitX, this.unitY);
   }

   public Point getPosition() {
      double x = this.target.getLocation().getX() + this.offsetX;
      double y = this.target.getLocation().getY() + this.offsetY;
      return new Point(x, y);
   }

   static Target targetOf(MoveAnimator animator) {
      return animator.target;
   }

   static double offsetXOf(MoveAnimator animator) {
      return animator.offsetX;
   }

   static double offsetYOf(MoveAnimator animator) {
      return animator.offsetY;
   }

   static double dxOf(MoveAnimator animator) {
      return animator.dx;
   }

   static double dyOf(MoveAnimator animator) {
      return animator.dy;
   }

   static double unitXOf(MoveAnimator animator) {
      return animator.unitX;
   }

   static double unitYOf(MoveAnimator animator) {
      return animator.unitY;
   }
}
