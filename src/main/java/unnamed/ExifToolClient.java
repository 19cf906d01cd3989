/*
 * Drives a long-running ExifTool process over its standard streams. Commands are written to stdin
 * as newline-separated arguments closed by an -execute marker, and a stdout reader thread hands
 * each reply, as an ImageEntry, through a SynchronousQueue that the calling method polls for up to
 * 10 seconds. startProcess must run before any command; the reader or the whole process is
 * restarted when its thread has died or a reply times out. Image reads number each command with
 * nextSequence and check that number on the reply, while sendArguments uses nextTagId. Static
 * helpers parse and normalize date strings and query the tool's version.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.settings.LRTSettings;

public class ExifToolClient {
   public static byte[] emptyBytes;
   /**
    * Source of -execute numbers for sendArguments. The static block starts it at 20001, above
    * every value nextSequence can return (0 to 19999), so the two series never overlap.
    */
   private static long tagIdCounter;
   private static long sequence = 1L;
   /**
    * nextSequence wraps at this value.
    */
   public static final long SEQUENCE_LIMIT = 20000L;
   private static final int POLL_TIMEOUT_MS = 10000;
   private Process process = null;
   private InputStreamReader stdoutStream = null;
   private InputStreamReader stderrStream = null;
   private OutputStreamWriter stdinStream = null;
   private BufferedReader stdoutReader = null;
   private BufferedReader stderrReader = null;
   private BufferedWriter stdinWriter = null;
   /**
    * Replaced by each startProcess call. A SynchronousQueue stores nothing, so a reply is passed
    * only to a caller waiting in poll.
    */
   private BlockingQueue<ImageEntry> responseQueue = null;
   private Thread stderrThread = null;
   private Thread stdoutThread = null;
   /**
    * A value of 0 makes startProcess log the executable path it chose.
    */
   private int debugLevel = -1;

   /**
    * Chooses a parser by length. Up to 19 characters uses the default pattern. A 25-character
    * string with '+' or '-' at index 19 is cut to its first 19 characters and also uses the
    * default pattern. Every other length, including exactly 22, uses the pattern with time. Throws
    * ParseException when the chosen pattern does not match.
    */
   public static Date parseDate(String date) throws ParseException {
      SimpleDateFormat _default = new SimpleDateFormat(de.schlichtherle.xml.aux.l(""));
      SimpleDateFormat withTime = new SimpleDateFormat(StringDecoder.decodeString(""));
      if (date.length() <= 19) {
         return _default.parse(date);
      } else if (date.length() == 22) {
         date = date + "";
         return withTime.parse(date);
      } else if (date.length() == 25 && (date.charAt(19) == '-' || date.charAt(19) == '+')) {
         date = date.substring(0, 19);
         return _default.parse(date);
      } else {
         return withTime.parse(date);
      }
   }

   /**
    * Resolves the executable path, launches the process only when none exists, and wraps its three
    * streams. It then starts a stderr drainer and a stdout reader thread, which happens on every
    * successful call. Returns false, after logging, only when launching or wrapping fails.
    */
   public boolean startProcess() {
      this.responseQueue = new SynchronousQueue<>();
      if (this.process == null) {
         try {
            String exifpath = StringDecoder.decodeString("");
            // On Mac the path is built from a directory named by a system property, with a second
            // file name tried when the first does not exist.
            if (SolvaZoMain.isMac()) {
               exifpath = System.getProperty(de.schlichtherle.xml.aux.l("")) + File.separator + "exiftool.exe";
               if (!new File(exifpath).exists()) {
                  exifpath = System.getProperty(StringDecoder.decodeString(""))
                        + File.separator
                        + "exiftool(-k).exe";
               }
            }

            // A configured path wins only when it is non-empty and names an existing file.
            // Otherwise the computed path is written back into the settings, so later reads of the
            // setting see it.
            if (!LRTSettings.getInstance().pathToExifTool.isEmpty()
                  && new File(LRTSettings.getInstance().pathToExifTool).exists()) {
               exifpath = LRTSettings.getInstance().pathToExifTool;
            } else {
               LRTSettings.getInstance().pathToExifTool = exifpath;
            }

            if (this.debugLevel == 0) {
               AppLogger.logWarning(exifpath);
            }

            String[] args = new String[]{
                  exifpath,
                  de.schlichtherle.xml.aux.l(""),
                  StringDecoder.decodeString(""),
                  de.schlichtherle.xml.aux.l(""),
                  StringDecoder.decodeString(""),
                  "True",
                  de.schlichtherle.xml.aux.l(""),
                  ""};
            ProcessBuilder pb = new ProcessBuilder(args);
            this.process = pb.start();
            // ISO-8859-1 maps each byte to exactly one char, so binary image bytes on stdout keep
            // their values through the Reader.
            this.stdoutStream = new InputStreamReader(this.process.getInputStream(), StandardCharsets.ISO_8859_1);
            this.stdoutReader = new BufferedReader(this.stdoutStream);
            this.stderrStream = new InputStreamReader(this.process.getErrorStream(), StandardCharsets.UTF_8);
            this.stderrReader = new BufferedReader(this.stderrStream);
            if (SolvaZoMain.isMac()) {
               this.stdinStream = new OutputStreamWriter(this.process.getOutputStream(), StandardCharsets.UTF_8);
            } else {
               this.stdinStream = new OutputStreamWriter(this.process.getOutputStream(), StandardCharsets.UTF_8);
            }

            this.stdinWriter = new BufferedWriter(this.stdinStream);
         } catch (IOException e) {
            AppLogger.logError(StringDecoder.decodeString(""), e);
            return false;
         }
      }

      this.stderrThread = new Thread(new StderrDrainer(this.stderrReader));
      this.stderrThread.start();
      this.stdoutThread = new Thread(new ImageStreamReader2(this.responseQueue, this.stdoutReader));
      this.stdoutThread.start();
      return true;
   }

   /**
    * Does nothing when no process was started or it has been stopped. Otherwise it stops and
    * relaunches, which also replaces responseQueue and both threads.
    */
   public void restartProcess() {
      if (this.process != null) {
         this.stopProcess();
         this.startProcess();
      }
   }

   /**
    * Starts a fresh stdout reader on the existing reader and queue, unless the application is
    * busy. The process itself is left alone.
    */
   private void restartReader() {
      if (!SolvaZoMain.busy) {
         AppLogger.logMessage(de.schlichtherle.xml.aux.l(""));
         this.stdoutThread = new Thread(new ImageStreamReader2(this.responseQueue, this.stdoutReader));
         this.stdoutThread.start();
      }
   }

   /**
    * Returns the image from readEmbeddedImage. The result is null when the tool returns none or an
    * image only 1 pixel wide.
    */
   public synchronized BufferedImage readImage(File file) throws ExifToolException {
      return this.readEmbeddedImage(file);
   }

   /**
    * Returns the reply text cut at a marker and trimmed. It returns an empty string when no reply
    * arrives within 10 seconds, after restarting the process, and null when writing to stdin
    * fails. Unlike runCommand, it does not compare the reply's number with the command's.
    */
   private synchronized String sendCommand(String cmd) {
      // Tries up to 10 times, one second apart, for isRunning to hold. An interrupt only cuts one
      // sleep short, and the command is sent whether or not the tool came up.
      for (int i = 0; i < 10 && !this.isRunning(); i++) {
         try {
            AppLogger.logWarning(de.schlichtherle.xml.aux.l(""));
            Thread.sleep(1000L);
         } catch (InterruptedException e) {
         }
      }

      if (this.stdoutThread == null || !this.stdoutThread.isAlive()) {
         this.restartReader();
      }

      cmd = "" + cmd;

      String res2;
      try {
         this.stdinWriter.write(cmd);
         this.stdinWriter.flush();
         res2 = "";
      } catch (IOException e) {
         AppLogger.logError(StringDecoder.decodeString(""), e);
         return null;
      }

      try {
         // The reply text travels in the entry's path field.
         ImageEntry entry = this.responseQueue.poll(10000L, TimeUnit.MILLISECONDS);
         if (entry != null && entry.getPath() != null) {
            res2 = entry.getPath();
         } else {
            AppLogger.logLine(de.schlichtherle.xml.aux.l(""));
            this.restartProcess();
         }
      } catch (InterruptedException e) {
      }

      // Only the text before the marker is kept; a reply without it is returned whole.
      int cutIndex = res2.indexOf(StringDecoder.decodeString(""));
      if (cutIndex >= 0) {
         res2 = res2.substring(0, cutIndex).trim();
      }

      return res2;
   }

   private synchronized BufferedImage readThumbnail(File file) throws ExifToolException {
      long num = this.nextSequence();
      // Asks for the thumbnail as binary (-b) with UTF-8 file names, closed by -execute plus the
      // sequence number that runCommand matches against the reply.
      String cmd = "-b\n-charset\nfilename=utf8\n-thumbnailimage\n-m\n" + file.getAbsolutePath() + "\n-execute" + num + "\n";
      return this.runCommand(cmd, num);
   }

   /**
    * Writes the command, then waits up to 10 seconds for a reply. Throws ExifToolException on a
    * write failure, on a timeout, or when a second reply also has the wrong number. Returns null
    * for a missing image, an image 1 pixel wide, or an interrupted wait.
    */
   private synchronized BufferedImage runCommand(String cmd, long num) throws ExifToolException {
      if (!this.stdoutThread.isAlive()) {
         this.restartReader();
      }

      BufferedImage img;
      try {
         this.stdinWriter.write(cmd);
         this.stdinWriter.flush();
         img = null;
      } catch (IOException e) {
         AppLogger.logLine(StringDecoder.decodeString(""));
         throw new ExifToolException();
      }

      try {
         ImageEntry result = this.responseQueue.poll(10000L, TimeUnit.MILLISECONDS);
         if (result == null) {
            throw new ExifToolException();
         }

         // Replies carrying more than 10 characters of text are logged.
         if (result.getPath() != null && result.getPath().length() > 10) {
            AppLogger.logInfo("Output from ExifTool: " + result.getPath());
         }

         // a response with another sequence number is skipped once
         if (result.getIndex() == num) {
            img = result.getImage();
         } else {
            result = this.responseQueue.poll(10000L, TimeUnit.MILLISECONDS);
            if (result == null) {
               throw new ExifToolException();
            }

            if (result.getPath() != null && result.getPath().length() > 10) {
               AppLogger.logInfo("Output from ExifTool: " + result.getPath());
            }

            if (result.getIndex() != num) {
               AppLogger.logLine(de.schlichtherle.xml.aux.l(""));
               throw new ExifToolException();
            }

            img = result.getImage();
         }

         // A width of 1 is taken as no image.
         if (img == null || img.getWidth() == 1) {
            img = null;
         }
      } catch (InterruptedException e) {
      }

      return img;
   }

   private synchronized BufferedImage readPreview(File file) throws ExifToolException {
      long num = this.nextSequence();
      // Same form as the thumbnail request, but asks for the preview image.
      String cmd = "-b\n-charset\nfilename=utf8\n-previewimage\n-m\n"
            + file.getAbsolutePath()
            + "\n-execute"
            + num
            + "\n";
      return this.runCommand(cmd, num);
   }

   private synchronized BufferedImage readEmbeddedImage(File file) throws ExifToolException {
      long num = this.nextSequence();
      String cmd = "" + file.getAbsolutePath() + "\n-execute" + num + "\n";
      return this.runCommand(cmd, num);
   }

   /**
    * Checks only the stdout reader thread, not the process: a live reader counts as running.
    */
   public boolean isRunning() {
      return this.stdoutReader != null && (this.stdoutThread != null && this.stdoutThread.isAlive());
   }

   public ExifToolClient(int debugLevel) {
      this.debugLevel = debugLevel;
   }

   /**
    * Joins the arguments one per line and closes them with -execute and the next tag id. For
    * example, {"-a", "x"} with tag 20001 sends "-a\nx\n-execute20001\n". The reply comes back as
    * sendCommand returns it.
    */
   public synchronized String sendArguments(String[] arguments) {
      String argConcat = String.join("\n", arguments);
      return this.sendCommand(argConcat + "\n-execute" + this.nextTagId() + "\n");
   }

   /**
    * Writes a fixed string to stdin and flushes; failures are logged, not thrown.
    */
   public void sendTerminator() {
      try {
         String term = StringDecoder.decodeString("");
         this.stdinWriter.write(term);
         this.stdinWriter.flush();
      } catch (IOException e) {
         AppLogger.logError(de.schlichtherle.xml.aux.l(""), e);
      }
   }

   /**
    * Runs the executable once with a single argument, apart from the long-running process, after
    * resolving its path as startProcess does (including storing it in the settings). Returns all
    * stdout lines joined and trimmed. When stdout is empty it returns "Error: " plus the stderr
    * text, and when launching fails, an empty string.
    */
   public static String getVersion() {
      String version = "";

      try {
         String exifpath = StringDecoder.decodeString("");
         if (SolvaZoMain.isMac()) {
            exifpath = System.getProperty(de.schlichtherle.xml.aux.l(""))
                  + File.separator
                  + "exiftool.exe";
            if (!new File(exifpath).exists()) {
               exifpath = System.getProperty(StringDecoder.decodeString("")) + File.separator + "exiftool(-k).exe";
            }
         }

         if (!LRTSettings.getInstance().pathToExifTool.isEmpty()
               && new File(LRTSettings.getInstance().pathToExifTool).exists()) {
            exifpath = LRTSettings.getInstance().pathToExifTool;
         } else {
            LRTSettings.getInstance().pathToExifTool = exifpath;
         }

         Process p = new ProcessBuilder(exifpath, de.schlichtherle.xml.aux.l("")).start();

         // Stdout is read to its end before stderr is opened.
         try (BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
               version = version + line;
            }
         }

         if (version.isEmpty()) {
            String error = "";

            try (BufferedReader reader = new BufferedReader(new InputStreamReader(p.getErrorStream()))) {
               String errorLine;
               while ((errorLine = reader.readLine()) != null) {
                  error = error + errorLine;
               }
            }

            return "Error: " + error;
         }
      } catch (IOException e) {
         AppLogger.logError(StringDecoder.decodeString(""), e);
      }

      return version.trim().replace("\r\n", de.schlichtherle.xml.aux.l(""));
   }

   /**
    * Returns strings shorter than 18 characters unchanged. Otherwise it fills a space at index 5,
    * 8, 11, 14 or 17 with '0' and turns the colon date form into the dashed form. It then keeps
    * only the first 19 characters of a 25-character string with a sign at index 19, and cuts
    * anything longer than 22 to 22.
    */
   public static String normalizeDate(String datetime) {
      if (datetime.length() < 18) {
         return datetime;
      } else {
         // These indexes are the first digit of each two-digit field after the year. The string
         // has at least 18 characters, so index 17 exists.
         if (datetime.charAt(5) == ' ') {
            datetime = StringUtils.replaceCharAt(datetime, 5, '0');
         }

         if (datetime.charAt(8) == ' ') {
            datetime = StringUtils.replaceCharAt(datetime, 8, '0');
         }

         if (datetime.charAt(11) == ' ') {
            datetime = StringUtils.replaceCharAt(datetime, 11, '0');
         }

         if (datetime.charAt(14) == ' ') {
            datetime = StringUtils.replaceCharAt(datetime, 14, '0');
         }

         if (datetime.charAt(17) == ' ') {
            datetime = StringUtils.replaceCharAt(datetime, 17, '0');
         }

         // "yyyy:MM:dd HH..." becomes "yyyy-MM-ddTHH..."
         if (datetime.charAt(4) == ':' && datetime.charAt(7) == ':'
               && (datetime.charAt(10) == ' ' || datetime.charAt(10) == 'T')) {
            datetime = StringUtils.replaceCharAt(datetime, 4, '-');
            datetime = StringUtils.replaceCharAt(datetime, 7, '-');
            datetime = StringUtils.replaceCharAt(datetime, 10, 'T');
         }

         if (datetime.length() == 25 && (datetime.charAt(19) == '-' || datetime.charAt(19) == '+')) {
            datetime = datetime.substring(0, 19);
         }

         // Example: a 24-character result is cut to 22, while 19 or 22 characters pass through.
         return datetime.length() > 22 ? datetime.substring(0, 22) : datetime;
      }
   }

   /**
    * Sends two commands in turn. The first is fixed text naming src and dest, numbered by
    * nextSequence. The second is an argument list naming src and dest that also sets Software and
    * CreatorTool to the application's status text. Returns both replies joined by a newline; a
    * null reply appears as the text "null".
    */
   public synchronized String copyMetadata(File src, File dest) throws ExifToolException {
      long num = this.nextSequence();
      String cmd = "" + src.getAbsolutePath() + "" + dest.getAbsolutePath() + "\n-execute" + num + "\n";
      String res = this.sendCommand(cmd);
      String[] args = new String[]{
            StringDecoder.decodeString(""),
            de.schlichtherle.xml.aux.l(""),
            StringDecoder.decodeString(""),
            src.getAbsolutePath(),
            de.schlichtherle.xml.aux.l(""),
            StringDecoder.decodeString(""),
            de.schlichtherle.xml.aux.l(""),
            StringDecoder.decodeString(""),
            "-Software=" + SolvaZoMain.getInstance().getStatusText(),
            "-CreatorTool=" + SolvaZoMain.getInstance().getStatusText(),
            dest.getAbsolutePath()
      };
      AppLogger.debugMessage(res);
      return res + "\n" + this.sendArguments(args);
   }

   // writes the best embedded image of src (a converted DNG) as an image file of dest's type; where ExifTool is not
   // running or finds none, the image of the file itself
   public synchronized void exportTo(File src, File dest) throws ExifToolException {
      BufferedImage img = this.isRunning() ? this.readBestImage(src) : null;
      // An ImageLoader read error is only logged; img stays null and the check below turns that
      // into ExifToolException.
      try {
         if (img == null) {
            img = new ImageLoader().read(src);
         }
      } catch (IOException e) {
         AppLogger.logError(src.getPath(), e);
      }
      if (img == null) {
         throw new ExifToolException();
      }

      // Images with alpha are redrawn onto an opaque RGB image, so the file is written without
      // transparency.
      if (img.getColorModel().hasAlpha()) {
         BufferedImage rgb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
         rgb.createGraphics().drawImage(img, 0, 0, null);
         img = rgb;
      }

      try {
         // ImageIO.write returns false when no writer exists for dest's extension. That case, like
         // an I/O error, becomes ExifToolException.
         if (!ImageIO.write(img, FileNameUtils.getExtension(dest), dest)) {
            throw new ExifToolException();
         }
      } catch (IOException e) {
         AppLogger.logError(dest.getPath(), e);
         throw new ExifToolException();
      }
   }

   /**
    * Starts at 1 and wraps, returning 0 after 19999 and then 1 again. The counter is static, so
    * all instances share it.
    */
   public synchronized long nextSequence() {
      return sequence++ % 20000L;
   }

   public synchronized int readOrientation(File file) {
      // The # suffix asks ExifTool for the numeric value rather than its text. This -execute
      // carries no number.
      String res = this.sendCommand("-b\n-Orientation#\n" + file.getPath() + "\n-m\n-execute\n");
      if (res != null) {
         res = res.replace("\r\n", de.schlichtherle.xml.aux.l("").trim());
      }
      // Stays 1 when there is no reply, an empty one, or one that is not an integer.
      int orientation = 1;
      if (res != null && !res.isEmpty()) {
         try {
            orientation = Integer.parseInt(res);
         } catch (NumberFormatException e) {
            AppLogger.logWarning("Could not parse orientation: " + res);
         }
      }

      return orientation;
   }

   /**
    * Counts up from 20001 and is shared by all instances.
    */
   public synchronized long nextTagId() {
      return tagIdCounter++;
   }

   /**
    * Tries the preview first. The embedded-image request is skipped when the thread is interrupted
    * or the main frame's current task is cancelled, so null can come back without a second
    * request.
    */
   public synchronized BufferedImage readBestImage(File file) throws ExifToolException {
      BufferedImage img = null;
      img = this.readPreview(file);
      if (img == null && !Thread.currentThread().isInterrupted()) {
         if (SolvaZoMain.mainFrame.currentTask == null || !SolvaZoMain.mainFrame.currentTask.isCancelled()) {
            img = this.readEmbeddedImage(file);
         }
      }

      return img;
   }

   /**
    * Writes two closing strings, closes stdin, destroys the process and closes the readers. All of
    * that is skipped unless stdin, stdout and stderr were all opened. process becomes null in
    * every case, so restartProcess does nothing until startProcess runs again.
    */
   public synchronized void stopProcess() {
      try {
         if (this.stdinWriter != null && this.stdoutReader != null && this.stderrReader != null) {
            this.stdinWriter.write(StringDecoder.decodeString(""));
            this.stdinWriter.write(de.schlichtherle.xml.aux.l(""));
            this.stdinWriter.flush();
            this.stdinWriter.close();
            this.process.destroy();
            this.stdoutReader.close();
            this.stderrReader.close();
            this.stdoutStream.close();
            this.stderrStream.close();
         }

         this.process = null;
      } catch (IOException e) {
         AppLogger.logError(StringDecoder.decodeString(""), e);
         this.process = null;
      }
   }

   static {
      tagIdCounter = 20001L;
      if (SolvaZoMain.isMac()) {
         emptyBytes = new byte[]{};
      } else {
         emptyBytes = new byte[]{};
      }
   }
}
