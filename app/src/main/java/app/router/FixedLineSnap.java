/*
 * Snaps a point against one fixed snap line. The point is made relative to a node's position and
 * mapped through the context's primary and secondary axes. The result becomes a zero-width
 * vertical strip, which is handed to the line's port finder.
 */
package app.router;

import g.geom.Point;

import java.awt.geom.Rectangle2D;

class FixedLineSnap extends SnapBase {
   private final SnapLine fixedSnapLine;
   private final SnapContext snapContext;

   FixedLineSnap(SnapContext snapContext, double primaryValue, Interaction interaction, boolean enabled, double secondaryValue, Object source, SnapLine fixedSnapLine) {
      super(primaryValue, interaction, enabled, secondaryValue, source);
      this.snapContext = snapContext;
      this.fixedSnapLine = fixedSnapLine;
   }

   public Interaction snapToLine(Node node, Point point) {
      double offsetX = point.x - node.getPosition().x;
      double offsetY = point.y - node.getPosition().y;
      // Both axes map the same Y offset. Taking the min and max lets the strip span both results
      // whichever axis maps higher. Only the primary axis supplies X.
      double minY = Math.min(SnapContext.getPrimaryAxis(this.snapContext).mapY(offsetY), SnapContext.getSecondaryAxis(this.snapContext).mapY(offsetY));
      double maxY = Math.max(SnapContext.getPrimaryAxis(this.snapContext).mapY(offsetY), SnapContext.getSecondaryAxis(this.snapContext).mapY(offsetY));
      double lineX = SnapContext.getPrimaryAxis(this.snapContext).mapX(offsetX);
      // zero-width strip covering the vertical extent of both axes
      Rectangle2D.Double area = new Rectangle2D.Double(lineX, minY, 0.0D, maxY - minY);
      return ((SnapPortFinder)this.fixedSnapLine).snap(area);
   }
}
