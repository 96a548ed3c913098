package app.router;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import javax.swing.Action;
import javax.swing.JPanel;

/** A panel that prints itself on one page, scaled into the page, directly or through a preview. */
public class PrintView extends JPanel implements Printable {
  private final PrintAction printAction = new PrintAction(this);
  private boolean previewEnabled;
  private PrinterJob printerJob;
  private PrintPreview preview;

  /** Returns the action that prints this view. */
  public Action getPrintAction() {
    return printAction;
  }

  public boolean isPreviewEnabled() {
    return previewEnabled;
  }

  public void setPreviewEnabled(boolean previewEnabled) {
    this.previewEnabled = previewEnabled;
  }

  /** Page 0 is this view scaled into the imageable area; there is no other page. */
  public int print(Graphics graphics, PageFormat format, int pageIndex) {
    // Only index 0 has content. Any later index ends the page count.
    if (pageIndex > 0) {
      return NO_SUCH_PAGE;
    }
    // Works on a copy, so translate and scale do not reach the caller's graphics.
    Graphics2D g = (Graphics2D) graphics.create();
    g.translate(format.getImageableX(), format.getImageableY());
    // Uses one scale for both sides so the view keeps its shape. A 400x200 view in a 468x648 area
    // gives min(1.17, 3.24) = 1.17. The max with 1 avoids dividing by zero while the panel has no
    // size.
    double scale = Math.min(format.getImageableWidth() / Math.max(1, getWidth()),
        format.getImageableHeight() / Math.max(1, getHeight()));
    g.scale(scale, scale);
    printAll(g);
    g.dispose();
    return PAGE_EXISTS;
  }

  static PrinterJob getPrinterJob(PrintView view) {
    if (view.printerJob == null) {
      // Created on first use and reused afterwards.
      view.printerJob = PrinterJob.getPrinterJob();
    }
    return view.printerJob;
  }

  static Printable getPrintable(PrintView view) {
    return view;
  }

  static PageFormat getPageFormat(PrintView view) {
    // Asks the job for its default page on every call.
    return getPrinterJob(view).defaultPage();
  }

  static PrintPreview getPreview(PrintView view) {
    if (view.preview == null) {
      view.preview = new PrintPreview();
    }
    return view.preview;
  }
}
