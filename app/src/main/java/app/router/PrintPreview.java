/*
 * Previews a PrintView. Pages are counted by printing into a throwaway image until NO_SUCH_PAGE,
 * each page gets a scaled component, and all of them sit in a modal dialog with a print button.
 * Each page prints the view again whenever it paints, so refresh shows the view's current content.
 */
package app.router;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** A dialog that shows the pages of a {@link PrintView} as they will be printed. */
final class PrintPreview {
  private static final double SCALE = 0.75;

  private JDialog dialog;

  /** Shows the view's pages in a modal dialog, with a button that prints them through the print dialog. */
  void open(PrintView view) {
    PageFormat format = PrintView.getPageFormat(view);
    JPanel pages = new JPanel();
    Graphics probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
    // For a PrintView this loop stops after page 0, since print returns NO_SUCH_PAGE for any
    // higher index.
    for (int i = 0; view.print(probe, format, i) == Printable.PAGE_EXISTS; i++) {
      pages.add(new Page(view, format, i));
    }
    probe.dispose();
    dialog = new JDialog((Frame) null, "Print Preview", true);
    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    dialog.add(new JScrollPane(pages));
    JButton print = new JButton("Print");
    print.addActionListener(event -> ((PrintAction) view.getPrintAction()).printDirect());
    JPanel buttons = new JPanel();
    buttons.add(print);
    dialog.add(buttons, BorderLayout.SOUTH);
    dialog.pack();
    // The dialog is modal, so setVisible blocks and open returns only once the dialog is closed.
    dialog.setVisible(true);
  }

  /** Repaints the pages. */
  void refresh() {
    if (dialog != null) {
      dialog.repaint();
    }
  }

  /** One page, drawn at the preview's scale. */
  static final class Page extends JComponent {
    private final PrintView view;
    private final PageFormat format;
    private final int index;

    Page(PrintView view, PageFormat format, int index) {
      this.view = view;
      this.format = format;
      this.index = index;
      // The preferred size is the page scaled by 0.75; for example, a 612 by 792 point page gives
      // 459 by 594.
      setPreferredSize(new Dimension((int) (format.getWidth() * SCALE), (int) (format.getHeight() * SCALE)));
    }

    @Override
    protected void paintComponent(Graphics graphics) {
      // Painting works on a copy, so the scale and colour set below do not leak into the Graphics
      // Swing passed in.
      Graphics2D g = (Graphics2D) graphics.create();
      g.setColor(Color.WHITE);
      g.fillRect(0, 0, getWidth(), getHeight());
      g.scale(SCALE, SCALE);
      view.print(g, format, index);
      g.dispose();
    }
  }
}
