package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import g.anim.AnimationPlayer;
import g.geom.Point;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.HyperlinkEvent;

import org.junit.Test;

public class ElementsTest {
  /** A diagram element as a caller hands it in, noting the places it was moved to. */
  static final class Shape implements DiagramElement {
    double x = 10;
    double y = 20;
    Color color = new Color(200, 50, 128);
    final Object key;
    /**
     * One entry per setLocation, holding the position and the colour at that moment. This lets the
     * fade test tell that a move happened while the colour differed.
     */
    final List<String> seen = new ArrayList<>();

    Shape(Object key) {
      this.key = key;
    }

    public double getX() {
      return x;
    }

    public double getY() {
      return y;
    }

    public void setLocation(double x, double y) {
      this.x = x;
      this.y = y;
      seen.add(x + "," + y + "," + color);
    }

    public Color getColor() {
      return color;
    }

    public void setColor(Color color) {
      this.color = color;
    }

    public Object getSortKey() {
      return key;
    }
  }

  @Test
  public void fadeShiftsColourAndPlaceThenRestoresThem() {
    Shape shape = new Shape(null);
    List<String> heard = new ArrayList<>();
    // The assertions right after play require the effect to have both started and finished by the
    // time play returns.
    AnimationPlayer.play(DiagramElement.createFadeEffect(shape, 300, new AnimationListener() {
      public void animationStarted(DiagramElement element) {
        heard.add("started");
      }

      public void animationFinished(DiagramElement element) {
        heard.add("finished");
      }
    }));
    assertEquals(Arrays.asList("started", "finished"), heard);
    // At least one recorded move must differ in place or colour from the start, while the final
    // place and colour equal the start values.
    assertTrue(shape.seen.stream().anyMatch(seen -> !seen.equals("10.0,20.0," + new Color(200, 50, 128))));
    assertEquals(10, shape.x, 0);
    assertEquals(20, shape.y, 0);
    assertEquals(new Color(200, 50, 128), shape.color);
  }

  @Test
  public void moveAnimatorStepsItsTargetAlongTheDirection() {
    List<Interaction> added = new ArrayList<>();
    Target target = new Target() {
      @Override
      public void addInteraction(Interaction interaction) {
        added.add(interaction);
      }

      @Override
      public void removeInteraction(Interaction interaction) {
        added.remove(interaction);
      }
    };
    target.setLocation(100, 100);
    MoveAnimator animator = new MoveAnimator(target, 110, 120);
    // Before any velocity is set, a tick leaves the target at (100, 100).
    animator.actionPerformed(null);
    assertEquals(new java.awt.Point(100, 100), target.getLocation());

    // Only the direction is kept: (3, 4) has length 5 and becomes (0.6, 0.8).
    animator.setVelocity(3, 4);
    assertEquals(0.6, animator.getVelocity().x, 1e-9);
    assertEquals(0.8, animator.getVelocity().y, 1e-9);
    animator.setVelocity(4, 1);
    for (int tick = 0; tick < 4; tick++) {
      animator.actionPerformed(null);
    }
    // For velocity (4, 1), the test expects each tick to move sqrt(sqrt(17)) along the direction
    // (4, 1)/sqrt(17). Four ticks therefore add 4*step*4/sqrt(17) to x and 4*step/sqrt(17) to y.
    double step = Math.pow(17, 0.25);
    assertEquals(100 + 4 * step * 4 / Math.sqrt(17), target.getLocation().getX(), 1e-9);
    assertEquals(100 + 4 * step / Math.sqrt(17), target.getLocation().getY(), 1e-9);
    // The position's y stays 20 above the target's y, the gap between the given 120 and the start
    // y of 100.
    assertEquals(target.getLocation().getY() + 20, animator.getPosition().y, 0);

    // Starting twice still adds the interaction once, and stop removes it again.
    animator.start();
    animator.start();
    assertEquals(Arrays.asList(animator.getInteraction()), added);
    animator.stop();
    assertTrue(added.isEmpty());
  }

  @Test
  public void orderingPutsNullKeysFirstAndMixedKeysByClassName() {
    Shape b = new Shape("b");
    Shape none = new Shape(null);
    Shape a = new Shape("a");
    Shape number = new Shape(7);
    // The null key sorts first. The Integer 7 comes before the strings, since mixed keys compare
    // by class name. Then "a" sorts before "b".
    assertEquals(Arrays.asList(none, number, a, b), new ElementOrdering().sort(Arrays.asList(b, none, a, number)));
  }

  @Test
  public void snapContextAsksTheFixedLineForTheStripItComputes() {
    SnapLine primary = new SnapLine() {
      public double mapX(double x) {
        return x + 1;
      }

      public double mapY(double y) {
        return y * 3;
      }
    };
    SnapLine secondary = new SnapLine() {
      public double mapX(double x) {
        return x;
      }

      public double mapY(double y) {
        return y * 2;
      }
    };
    Interaction answer = graphics -> {};
    Rectangle2D[] asked = new Rectangle2D[1];
    SnapPortFinder finder = new SnapPortFinder() {
      public double mapX(double x) {
        return x;
      }

      public double mapY(double y) {
        return y;
      }

      public Interaction snap(Rectangle2D area) {
        asked[0] = area;
        return answer;
      }
    };
    Node node = () -> new Point(10, 10);
    // The finder's answer is returned unchanged. The strip it was asked about is expected to be x
    // 6, y 8, width 0, height 4 for a node at (10, 10), the point (15, 14) and the two lines'
    // mappings.
    assertSame(answer, new SnapContext(primary, secondary).snapToLine(node, new Point(15, 14), finder));
    assertEquals(new Rectangle2D.Double(6, 8, 0, 4), asked[0]);
  }

  @Test
  public void linkEventsCarryTheirContextAndFindTheTarget() {
    Context context = new Context(new HashMap());
    ConfiguredLinkEvent event = new ConfiguredLinkEvent(this, HyperlinkEvent.EventType.ACTIVATED, null, "link", null, context);
    assertSame(context, event.getOwner());
    Target target = new Target();
    JPanel panel = new JPanel();
    JButton button = new JButton();
    panel.add(button);
    target.add(panel);
    // From the button, wrapObject reaches the Target that holds its panel. A button outside any
    // Target, or an object that is not a component, gives null.
    assertSame(target, ConfiguredLinkEvent.wrapObject(button));
    assertNull(ConfiguredLinkEvent.wrapObject(new JButton()));
    assertNull(ConfiguredLinkEvent.wrapObject("text"));
  }

  @Test(expected = NoSuchElementException.class)
  public void singleValueIteratorGivesItsValueOnce() {
    Iterator iterator = new SingleValueIterator("only");
    // The first next yields the value, hasNext then turns false, and the second next must throw
    // NoSuchElementException.
    assertEquals("only", iterator.next());
    assertFalse(iterator.hasNext());
    iterator.next();
  }
}
