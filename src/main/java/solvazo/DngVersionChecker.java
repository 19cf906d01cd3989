/*
 * Runs on a Swing background thread to compare the installed DNG Converter version with the latest
 * version the app knows about, and offers a download page when the installed one is older. It sets
 * the shared static checkingDngVersion flag for the whole run. It depends on MainWindow to detect
 * the converter and to turn version strings into numbers. Each normal exit calls continueStartup
 * before it clears the flag, so startup resumes whether the check is skipped, fails to parse a
 * version, finds the converter current or shows the dialog.
 */
package solvazo;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import solvazo.settings.LRTSettings;

import unnamed.DialogHelper;
import unnamed.HtmlPool;
import unnamed.NoticePool;

class DngVersionChecker extends SwingWorker<String, Void> {

    final MainWindow window;

    DngVersionChecker(MainWindow parent) {
        this.window = parent;
    }

    @Override
    protected String doInBackground() {
        // The flag is set before detection so that other code reading this static field sees a
        // check in progress until one of the exits below clears it.
        SolvaZoMain.checkingDngVersion = true;

        window.detectDngConverter();
        // detectDngConverter fills dngConverterVersion. When the field stays null, no converter
        // was found, the comparison is skipped and control falls through to resume startup.
        if (SolvaZoMain.dngConverterVersion != null) {
            long installedEdition = window.parseVersion(SolvaZoMain.dngConverterVersion);
            long latestEdition = window.parseVersion(window.main.getAppVersion().getDngConverterVersion());
            // A parsed value at or below zero is treated as unusable. If either side fails to
            // parse, the failure is logged and the check ends early without a dialog.
            if (installedEdition <= 0) {
                AppLogger.logLine(NoticePool.decode((Object) ""));
                SolvaZoMain.getInstance().continueStartup();
                SolvaZoMain.checkingDngVersion = false;
                return HtmlPool.decode((Object) "");
            }
            if (latestEdition <= 0) {
                AppLogger.logLine(NoticePool.decode((Object) ""));
                SolvaZoMain.getInstance().continueStartup();
                SolvaZoMain.checkingDngVersion = false;
                return HtmlPool.decode((Object) "");
            }

            // The early returns above guarantee that both editions are positive here, so this
            // condition always holds.
            if (installedEdition > 0 && latestEdition > 0) {
                // This is a plain numeric comparison. For example, installed 1500 and latest 1600
                // shows the dialog, while equal values log that the converter is up to date. The
                // debug setting forces the dialog even when the converter is current.
                if (latestEdition > installedEdition || LRTSettings.getInstance()._debug_AlwaysShowNewVersionDialog) {
                    AppLogger.logWarning(NoticePool.decode((Object) ""));
                    AppLogger.logWarning("Installed Version of Adobe DNG Converter: " + SolvaZoMain.dngConverterVersion + ""
                            + installedEdition + "");
                    AppLogger.logWarning("   Latest Version of Adobe DNG Converter: " + window.main.getAppVersion().getDngConverterVersion() + "" + latestEdition + "");
                    String footnote = Messages.get(HtmlPool.decode((Object) ""));

                    String messageHTML = "<html><div style=\"margin:0px; font-size:10px;\"><h3>Version <b style=\"color:#14A9FF;\">"
                        + window.main.getAppVersion().getDngConverterVersion() + "" + Messages.get(NoticePool.decode((Object) "")) + "</h3><p><strong>"+Messages.get(HtmlPool.decode((Object) ""))+"</strong></p><p>"+Messages.get(NoticePool.decode((Object) ""))+"<br /><a style=\"color:#C0FF6A;\" href=\"https://photo-app.example/install\">https://photo-app.example/install</a></p><br /><i>" + footnote + "</i></div></html>";

                    int installNewVersionAnswer = DialogHelper.showOptionDialog(window, messageHTML,
                            Messages.get(HtmlPool.decode((Object) "")),
                            JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
                            new String[]{Messages.get("YES"), Messages.get("")}, Messages.get(""));

                    // Only the YES answer opens the link. NO, or closing the dialog, which returns
                    // CLOSED_OPTION, does nothing.
                    if (installNewVersionAnswer == JOptionPane.YES_OPTION) {
                        window.openUrl(NoticePool.decode((Object) ""));
                    }
                } else {
                    AppLogger.logWarning("Adobe DNG Converter " + SolvaZoMain.dngConverterVersion + " is up to date.");
                }
            }
        }

        // Reached when no converter was detected, or after the comparison and any dialog have
        // finished.
        SolvaZoMain.getInstance().continueStartup();

        SolvaZoMain.checkingDngVersion = false;
        return HtmlPool.decode((Object) "");

    }


}
