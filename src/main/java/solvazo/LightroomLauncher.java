package solvazo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import unnamed.EvalException;

public class LightroomLauncher {
    static final String exportUrl = "lightroom://com.solvazo.export.LRTExport";

    // reverses the alternating XOR masking of an encoded string, working from the end
    public static String unscramble(Object key) {
        String k = (String) key;
        int p = k.length();
        char[] u = new char[p];
        final int mask = (3 ^ 0x5) << 0x3 ^ 4;
        final int s = (3 ^ 0x5) << 0x3;
        // Walks from the last index down to 0. The last character is XORed with s, and the
        // constants then alternate. With an odd length, index 0 gets s; with an even length, it
        // gets mask.
        int i_ = p - 1;
        while (i_ >= 0) {
            u[i_] = (char) (k.charAt(i_) ^ s);
            i_--;
            if (i_ < 0) {
                break;
            }
            u[i_] = (char) (k.charAt(i_) ^ mask);
            i_--;
        }
        return new String(u);
    }

    public static void openInLightroom(final MainWindow mainWindow, File file) {
        String charsetName = StandardCharsets.UTF_8.name();
        String firstParameter = EvalException.decode("");
        String path = file.getPath();
        try {
            // The whole parameter&path string is encoded as one value, so the ampersand becomes
            // %26 and the path's separators and spaces are escaped too.
            String lightroomParameters = URLEncoder.encode(firstParameter + "&" + path, charsetName);

            final String target = exportUrl + "?" + lightroomParameters;
            AppLogger.logWarning("Calling " + target);
            mainWindow.openUrl(target);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
