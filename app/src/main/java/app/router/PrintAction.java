/*
 * Swing action labeled "Print ..." that prints a PrintView's content. Depending on the view's
 * preview flag, it goes either through a preview dialog or straight through the printer job's own
 * dialog. Both paths first attach the view's printable and page format to the view's printer job.
 */
package app.router;

import java.awt.event.ActionEvent;
import java.awt.print.PrinterException;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

final class PrintAction extends AbstractAction {
    private final PrintView view;

    /**
     * Creates a new PrintAction object.
     */
    public PrintAction(PrintView view) {
        super("Print ...");
        this.view = view;
    }

    /*
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
        // The flag is read on every invocation, so changing it takes effect on the next trigger.
        if (view.isPreviewEnabled()) {
            printWithPreview();
        } else {
            printDirect();
        }
    }

    private void printWithPreview() {
        PrintView.getPrinterJob(view).setPrintable(PrintView.getPrintable(view), PrintView.getPageFormat(view));
        final PrintPreview dialog = PrintView.getPreview(view);

        // The preview opens later on the event dispatch thread, so actionPerformed returns at once
        // instead of waiting for the dialog.
        SwingUtilities.invokeLater(
                new Runnable() {
                    public void run() {
                        dialog.open(view);
                    }
                });
    }

    void printDirect() {
        PrintView.getPrinterJob(view).setPrintable(PrintView.getPrintable(view), PrintView.getPageFormat(view));
        // printDialog returns false when the user cancels; then nothing is printed, refreshed or
        // repainted.
        if (PrintView.getPrinterJob(view).printDialog()) {
            try {
                PrintView.getPrinterJob(view).print();
                // After a successful print the preview is refreshed and the view repainted.
                PrintView.getPreview(view).refresh();
                view.repaint();
            } catch (PrinterException ex) {
                // A failed print is logged and reported with the exception's message in an error
                // dialog owned by the view.
                ex.printStackTrace();
                JOptionPane.showMessageDialog(view, ex.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    static PrintView getView(PrintAction action) {
        return action.view;
    }
}
