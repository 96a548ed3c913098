/*
 * Drives PrintView's print action through real Swing dialogs and checks that nothing reaches a
 * printer when those dialogs are closed. The view subclass records each page index printed to a
 * PrinterGraphics. closeDialog polls the open dialogs from the calling thread, gathers their
 * components on the event thread, then queues a button press or a dispose.
 */
package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterGraphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class PrintViewTest {
  /**
   * Only PrinterGraphics calls are recorded, so painting the preview onto the screen does not
   * count as printing.
   */
  private final List<Integer> printed = new ArrayList<>();
  private final PrintView view = new PrintView() {
    @Override
    public int print(Graphics graphics, PageFormat format, int pageIndex) {
      if (graphics instanceof PrinterGraphics) {
        printed.add(pageIndex);
      }
      return super.print(graphics, format, pageIndex);
    }
  };

  /** Waits for a dialog holding a component of the type, collects those, then presses the last button. */
  private static <T> List<T> closeDialog(Class<T> type) throws Exception {
    List<Component> found = new ArrayList<>();
    // Polls every 20 ms for up to ten seconds. On timeout it carries on with whatever the last
    // scan found.
    long end = System.currentTimeMillis() + 10000;
    while (found.stream().noneMatch(type::isInstance) && System.currentTimeMillis() < end) {
      Thread.sleep(20);
      found.clear();
      for (Window window : Window.getWindows()) {
        if (window instanceof JDialog && window.isShowing()) {
          collect(window, found);
        }
      }
    }
    List<T> matching = new ArrayList<>();
    // A one-element array lets the event-thread lambda hand the chosen button back.
    AbstractButton[] button = {null};
    SwingUtilities.invokeAndWait(() -> {
      for (Component c : found) {
        if (type.isInstance(c)) {
          matching.add(type.cast(c));
        }
        if (c instanceof AbstractButton) {
          // Keeps the last button in traversal order, the one that gets pressed.
          button[0] = (AbstractButton) c;
        }
      }
    });
    // pressed later, so a dialog that the button opens does not hold this thread
    SwingUtilities.invokeLater(
        button[0] != null ? button[0]::doClick : SwingUtilities.getWindowAncestor(found.get(0))::dispose);
    return matching;
  }

  private static void collect(Container container, List<Component> found) {
    for (Component child : container.getComponents()) {
      found.add(child);
      if (child instanceof Container) {
        collect((Container) child, found);
      }
    }
  }

  @Test
  public void previewShowsTheOnePageOfTheViewAndPrintsThroughThePrintDialog() throws Exception {
    view.setSize(200, 100);
    view.setPreviewEnabled(true);
    view.getPrintAction().actionPerformed(null);
    List<PrintPreview.Page> pages = closeDialog(PrintPreview.Page.class);
    // A 200 by 100 view is expected to give exactly one preview page.
    assertEquals(1, pages.size());
    // its Print button opens the print dialog, here the no-service message; closing it prints nothing
    assertEquals(1, closeDialog(JOptionPane.class).size());
    Window preview = SwingUtilities.getWindowAncestor(pages.get(0));
    SwingUtilities.invokeAndWait(() -> assertTrue(preview.isShowing()));
    preview.dispose();
    assertTrue(printed.isEmpty());
    Graphics graphics = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).createGraphics();
    // Index 1 is past the single page, so print answers NO_SUCH_PAGE.
    assertEquals(Printable.NO_SUCH_PAGE, view.print(graphics, new PageFormat(), 1));
  }

  @Test
  public void cancelledPrintDialogPrintsNothing() throws Exception {
    // Started before the action, because actionPerformed may keep this thread while its dialog is
    // open. The helper thread closes that dialog, and join waits for it.
    Thread user = new Thread(() -> {
      try {
        closeDialog(JOptionPane.class);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
    user.start();
    view.getPrintAction().actionPerformed(null);
    user.join();
    assertTrue(printed.isEmpty());
  }
}
