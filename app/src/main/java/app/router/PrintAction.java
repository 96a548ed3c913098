package app.router;

import java.awt.event.ActionEvent;
import java.awt.print.PrinterException;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Swing action that prints the owning view, either through a preview dialog or through the system
 * print dialog.
 */
final class PrintAction extends AbstractAction {
    private final PrintView outer;

    /**
     * Creates a new PrintAction object.
     */
    public PrintAction(PrintView outer) {
        super("Print ...");
        this.outer = outer;
    }

    /*
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
        if (outer.isPreviewEnabled()) {
            printWithPreview();
        } else {
            printDirect();
        }
    }

    private void printWithPreview() {
        // The job is set up before the preview opens so the preview renders the current printable
        // and page format.
        PrintView.getPrinterJob(outer).setPrintable(PrintView.getPrintable(outer), PrintView.getPageFormat(outer));
        final PrintPreview dialog = PrintView.getPreview(outer);

        final PrintView parent = outer;
        // The preview opens later on the event dispatch thread, so actionPerformed returns at once
        // instead of waiting for the dialog.
        SwingUtilities.invokeLater(
                new Runnable() {
                    public void run() {
                        dialog.open(parent);
                    }
                });
    }

    void printDirect() {
        PrintView.getPrinterJob(outer).setPrintable(PrintView.getPrintable(outer), PrintView.getPageFormat(outer));
        // Nothing is printed if the user cancels the print dialog.
        if (PrintView.getPrinterJob(outer).printDialog()) {
            try {
                PrintView.getPrinterJob(outer).print();
                PrintView.getPreview(outer).refresh();
                outer.repaint();
            } catch (PrinterException ex) {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(outer, ex.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    static PrintView getView(PrintAction action) {
        return action.outer;
    }
}
