package app.router;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/** A component that can be moved in double precision (placed at whole pixels) and paints its interactions. */
public class Target extends JComponent {
  private final List<Interaction> interactions = new ArrayList<>();

  private double placeX;
  private double placeY;

  public void setLocation(double x, double y) {
    // Order matters: setLocation(int, int) ends in setBounds, which stores the rounded values, so
    // the exact ones are assigned afterwards. For example, x 2.6 is placed at pixel 3 while getX
    // returns 2.6.
    setLocation((int) Math.round(x), (int) Math.round(y));
    placeX = x;
    placeY = y;
  }

  @Override
  public void setBounds(int x, int y, int width, int height) {
    super.setBounds(x, y, width, height);
    // Any int bounds change, layout included, resets the exact place to whole pixels.
    placeX = x;
    placeY = y;
  }

  /** Returns the location; its getX and getY give the place last set, in double precision. */
  @Override
  public Point getLocation() {
    // Copied to locals so the returned point keeps the values of this call.
    double exactX = placeX;
    double exactY = placeY;
    return new Point(super.getLocation()) {
      @Override
      public double getX() {
        return exactX;
      }

      @Override
      public double getY() {
        return exactY;
      }
    };
  }

  public void addInteraction(Interaction interaction) {
    interactions.add(interaction);
  }

  public void removeInteraction(Interaction interaction) {
    interactions.remove(interaction);
  }

  /** Repaints the target. */
  public void refresh() {
    repaint();
  }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    for (Interaction interaction : interactions) {
      interaction.paint((Graphics2D) graphics);
    }
  }

  /** Returns the object if it is a Target, else the Target holding the component, else null. */
  public static Target forObject(Object object) {
    if (object instanceof Target) {
      return (Target) object;
    }
    return object instanceof Component
        ? (Target) SwingUtilities.getAncestorOfClass(Target.class, (Component) object) : null;
  }
}
