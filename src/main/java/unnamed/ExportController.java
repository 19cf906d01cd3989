/*
 * Exports a photo sequence as numbered JPEG frames. exportSequence picks and prepares the output
 * and temp folders, queues one exportFrame job per photo on taskQueue, polls until the queue
 * idles, then runs one retry pass over failed indices or asks the user whether to abort.
 * exportFrame runs the raw converter into a unique temp file, turns it into the final frame and
 * records failures in a list shared by all jobs of a pass. tempDir is set by exportSequence and
 * read by every frame job, so frames depend on it being set first. exportInternal instead hands a
 * sequence to a RenderWorker on the host's task runner.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.photo.Photo;
import solvazo.photo.RawConverter;
import solvazo.settings.LRTSettings;

public class ExportController {
   MainWindow host = null;
   private String tempDir = null;
   private long startTime = 0L;
   private final int maxErrors = 10;
   /**
    * Shared by both passes; each pass stops intake with setAcceptingTasks(false) and ends with
    * shutdown(true).
    */
   public TaskQueue taskQueue;

   /**
    * Develops one frame and returns a status string; every exit path sets the task's cancelled
    * flag, and the finally block deletes the temp file. Indices are added to failedIndices only
    * when the list is non-null and pass is 1, so calls with any other pass never record a retry.
    */
   final String exportFrame(BackgroundTask task, Photo photos, int index, File outputDir, ArrayList<Integer> failedIndices, int pass) {
      photos.get(index);
      File sourceFile = photos.get(index).getFile();
      // Frame names follow the photo position, not the source name: index 0 becomes frame number
      // 1, padded to five characters by StringUtils.padInt, so frames sort in sequence order.
      File targetFile = new File(outputDir.getPath() + File.separator + "" + StringUtils.padInt(index + 1, 5) + ".jpg");
      // The hexadecimal nanoTime suffix keeps repeated calls for the same source from sharing a
      // temp file.
      File tempFile = new File(this.tempDir + File.separator + FileUtils.getBaseName(sourceFile) + Long.toHexString(System.nanoTime()) + "");
      // Progress counts finished frames as the photo count minus the jobs still pending in
      // taskQueue.
      this.host.updateProgress(UnitConverter.xorString(""), Messages.get(Strings.decode((Object) "")) + ": " + outputDir.getName(), photos.size() - this.taskQueue.getPendingCount(), photos.size());

      String result;
      try {
         if(tempFile.exists()) {
            tempFile.delete();
         }

         long developStart = System.currentTimeMillis();
         // Starts as a failure code, so a job that is cancelled or interrupted before conversion
         // falls into the failure branch below and, on pass 1, is queued for retry.
         int exitCode = 1;
         if(!task.isCancelled() && !Thread.currentThread().isInterrupted()) {
            exitCode = RawConverter.runConverterProcess(tempFile, sourceFile, false, false, 0, true);
         }

         // The exit code alone is not trusted: a missing temp file or an interrupt also counts as
         // failure.
         if(exitCode != 0 || !tempFile.exists() || Thread.currentThread().isInterrupted()) {
            // Only failures of the first pass are collected for a retry
            if(exitCode == 1 && failedIndices != null && pass == 1) {
               failedIndices.add(Integer.valueOf(index));
            }

            if(task.isCancelled()) {
               AppLogger.logWarning("Develop: " + sourceFile.getName() + " took: " + (System.currentTimeMillis() - developStart) / 1000L + " sec. ERROR");
            } else {
               AppLogger.logWarning("Develop: " + sourceFile.getName() + " took: " + (System.currentTimeMillis() - developStart) / 1000L + " sec. " + (exitCode == 1?Strings.decode((Object) ""):UnitConverter.xorString("")));
               AppLogger.logWarning("Could not export file " + sourceFile.getName());
            }

            task.setCancelled(true);
            return Strings.decode((Object) "");
         }

         long developSeconds = (System.currentTimeMillis() - developStart) / 1000L;
         // This slowness check only logs; the frame still goes on to the export step.
         if(developSeconds >= LRTSettings.getInstance().dngConverterTimeout * 1000 * (LRTSettings.getInstance().fullPreviewTimeoutMultiplier - 1)) {
            AppLogger.logWarning("Develop: " + sourceFile.getName() + " took: " + developSeconds + " sec. " + (exitCode == 1?UnitConverter.xorString(""):Strings.decode((Object) "")));
         }

         try {
            if(targetFile.exists()) {
               targetFile.delete();
            }

            // Success is judged by the target file appearing, which is why any stale target is
            // deleted first.
            SolvaZoMain.getInstance().getItem(index).exportTo(tempFile, targetFile);
            if(targetFile.exists()) {
               exitCode = 0;
               task.setCancelled(true);
               return UnitConverter.xorString("");
            }

            AppLogger.logWarning("Timeout: Could not create JPG export from " + sourceFile.getName() + " retrying later.");
            if(failedIndices != null && pass == 1) {
               failedIndices.add(Integer.valueOf(index));
            }

            task.setCancelled(true);
            result = Strings.decode((Object) "");
         } catch (EmptyStringSupplier e) {
            // Unlike the other failure branches, this one does not add the index to failedIndices.
            e.printStackTrace();
            task.setCancelled(true);
            return UnitConverter.xorString("");
         }
      } catch (IOException e) {
         // An IOException anywhere in conversion or export is recorded for retry on pass 1.
         AppLogger.logLine("Error when exporting image " + e);
         if(failedIndices != null && pass == 1) {
            failedIndices.add(Integer.valueOf(index));
         }

         task.setCancelled(true);
         return UnitConverter.xorString("");
      } finally {
         if(tempFile.exists()) {
            tempFile.delete();
         }
      }

      return result;
   }

   final boolean exportSequence(Photo photos) {
      // The output folder comes from the photos' properties; if it is unset, blank or missing on
      // disk, the host resolves a folder starting at its default path, and a null answer ends the
      // export with true.
      String outputPath = photos.getProperties().getProperty(Strings.decode((Object) ""));
      if(outputPath == null || outputPath.trim().isEmpty() || !(new File(outputPath)).exists()) {
         File folder = this.host.resolveFolder(new File(this.host.getDefaultPath()));
         if(folder == null) {
            return true;
         }

         outputPath = folder.getPath();
      }

      if(outputPath.trim().isEmpty()) {
         return true;
      } else {
         File outputDir = new File(outputPath);
         if(outputDir.exists()) {
            // Existing files matched by LeftoverFilter need confirmation; any dialog choice other
            // than the first button returns true before anything is deleted.
            File[] leftovers = outputDir.listFiles(new LeftoverFilter(this));
            if(leftovers.length > 0) {
               StringBuilder fileList = this.host.buildFileList(leftovers);
               String message = Messages.get(Strings.decode((Object) "")) + "<br><br><b style=\"font-size:110%;color:#14A9FF;\">" + outputDir.getPath() + "" + fileList.toString() + "<br><br><b style=\"font-size:110%;color:#d6a000;\">" + Messages.get(UnitConverter.xorString("")) + "";
               if(DialogHelper.showConfirm(this.host, message, Messages.get(Strings.decode((Object) "")), 0, 2, null, new String[]{Messages.get("YES"), Messages.get("")}, Messages.get("")) != 0) {
                  return true;
               }
            }

            // A failed clear is only logged; the export continues.
            if(!FileUtils.deleteDirectory(outputDir)) {
               AppLogger.logLine("Could not clear output folder: " + outputDir.getPath());
            }
         } else if(!outputDir.mkdir()) {
            AppLogger.logWarning("Could not create output folder: " + outputDir.getPath());
            return true;
         }

         // The temp folder name is derived from the output path, so each output folder gets its
         // own temp folder under the application temp directory, or inside the output folder when
         // that directory cannot be obtained.
         String pathHash = StringUtils.polynomialHash(outputPath);

         try {
            this.tempDir = SolvaZoMain.getTempDirectory2().getPath() + File.separator + pathHash;
         } catch (IOException e) {
            AppLogger.logLine(UnitConverter.xorString(""));
            e.printStackTrace();
            this.tempDir = outputPath + File.separator + "" + File.separator + pathHash;
            AppLogger.logLine("Creating temp file in sequence dir " + this.tempDir);
         }

         File tempDirFile = new File(this.tempDir);
         if(!tempDirFile.exists()) {
            if(!tempDirFile.mkdir()) {
               AppLogger.logLine("Cannot create temp dir: " + tempDirFile.getPath());
               return true;
            }

            AppLogger.logWarning("Created temp dir: " + tempDirFile.getPath());
         }

         // Shared by every first-pass job; jobs append failed indices while this thread reads its
         // size.
         ArrayList failedIndices = new ArrayList();
         this.startTime = System.currentTimeMillis();

         for(int i = 0; i < photos.size(); ++i) {
            int frameIndex = i;
            BackgroundTask task = new ExportFrame(this, Strings.decode((Object) ""), Messages.get(UnitConverter.xorString("")) + ": " + outputDir.getName(), true, photos, frameIndex, outputDir, failedIndices);
            // An interrupt stops submission and returns true without waiting for jobs already
            // submitted.
            if(Thread.currentThread().isInterrupted()) {
               System.out.println(Strings.decode((Object) ""));
               return true;
            }

            this.taskQueue.submit(task, i);
         }

         this.taskQueue.setAcceptingTasks(false);
         boolean aborted = false;

         // Polls every 500 ms; the loop also ends once more than 10 failures are recorded, without
         // waiting for the remaining jobs, and shutdown(true) is called right after.
         while(this.taskQueue.isBusy() && failedIndices.size() <= 10) {
            try {
               Thread.sleep(500L);
            } catch (InterruptedException e) {
               this.taskQueue.shutdown(true);
               aborted = true;
               break;
            }
         }

         this.taskQueue.shutdown(true);
         if(!aborted) {
            // First-pass outcome: no failures logs the elapsed time, 1 to 9 failures get one retry
            // pass, 10 or more lead to the abort dialog. Example: 3 failed frames are resubmitted
            // as 3 ExportWorker jobs.
            if(failedIndices.size() == 0) {
               AppLogger.logWarning("Export completed in: " + MathUtils.formatDuration(System.currentTimeMillis() - this.startTime));
            } else if(failedIndices.size() < 10) {
               // Retry jobs record into this fresh list, so the check below sees only second-pass
               // failures.
               ArrayList retryFailures = new ArrayList();
               AppLogger.logMessage("There have been " + failedIndices.size() + " errors while exporting, trying again...");

               for(int i = 0; i < failedIndices.size(); ++i) {
                  int frameIndex = (Integer) failedIndices.get(i);
                  BackgroundTask retryTask = new ExportWorker(this, UnitConverter.xorString(""), Messages.get(Strings.decode((Object) "")) + ": " + outputDir.getName(), true, photos, frameIndex, outputDir, retryFailures);
                  if(Thread.currentThread().isInterrupted()) {
                     System.out.println(UnitConverter.xorString(""));
                     return true;
                  }

                  this.taskQueue.submit(retryTask, i);
               }

               this.taskQueue.setAcceptingTasks(false);
               aborted = false;

               // Unlike the first pass, this wait has no failure cap and lasts until the queue is
               // idle or the thread is interrupted.
               while(this.taskQueue.isBusy()) {
                  try {
                     Thread.sleep(500L);
                  } catch (InterruptedException e) {
                     this.taskQueue.shutdown(true);
                     aborted = true;
                     break;
                  }
               }

               this.taskQueue.shutdown(true);
               if(!aborted) {
                  // Any frame that still fails after the retry leads to the abort dialog and a
                  // true result.
                  if(retryFailures.size() > 0) {
                     this.confirmAbort();
                     aborted = true;
                  } else {
                     AppLogger.logWarning("Export completed in: " + MathUtils.formatDuration(System.currentTimeMillis() - this.startTime));
                  }
               }
            } else {
               AppLogger.logMessage("More than 10 (" + failedIndices.size() + ") errors. Aborting.");
               System.out.println(Arrays.toString(failedIndices.toArray()));
               this.confirmAbort();
               aborted = true;
            }
         } else {
            AppLogger.logWarning(Strings.decode((Object) ""));
         }

         // Progress is reset and the temp folder cleared whether the passes succeeded or were
         // aborted.
         this.host.updateProgress(UnitConverter.xorString(""), "", 0, 0);
         AppLogger.logWarning("Deleting temp dir: " + tempDirFile);
         FileUtils.clearDirectory(tempDirFile);
         return aborted;
      }
   }

   /**
    * The queue's thread count comes from numberOfThreadsExport in the settings.
    */
   public ExportController(MainWindow host) {
      this.taskQueue = new TaskQueue(UnitConverter.xorString(""), SolvaZoMain.getInstance().isMacIntel()?LRTSettings.getInstance().numberOfThreadsExport:LRTSettings.getInstance().numberOfThreadsExport);
      this.host = host;
   }

   /**
    * Writes the image as one frame at an explicit quality, which ImageWriteParam expects between 0
    * and 1; returns true once written and false on an IOException.
    */
   public static boolean writeJpeg(BufferedImage image, File file, float quality) {
      // Takes the first writer registered for the format; next() throws if none is registered.
      ImageWriter writer = (ImageWriter)ImageIO.getImageWritersByFormatName(Strings.decode((Object) "")).next();
      ImageWriteParam param = writer.getDefaultWriteParam();
      // 2 is ImageWriteParam.MODE_EXPLICIT, which makes the writer honour setCompressionQuality.
      param.setCompressionMode(2);
      param.setCompressionQuality(quality);
      ImageOutputStream output = null;

      boolean written;
      try {
         output = ImageIO.createImageOutputStream(file);
         writer.setOutput(output);
         IIOImage iioImage = new IIOImage(image, null, null);
         writer.write(null, iioImage, param);
         return true;
      } catch (IOException e) {
         e.printStackTrace();
         written = false;
      } finally {
         // The stream is closed and the writer disposed on every path; errors while closing are
         // ignored so they cannot replace the result.
         try {
            if(output != null) {
               output.close();
            }
         } catch (Exception ignored) {
            ;
         }

         writer.dispose();
      }

      return written;
   }

   /**
    * Queues a RenderWorker on the host's task runner and returns at once; renderer, file name,
    * format, size and encoder options are passed straight to it.
    */
   public void exportInternal(Renderer renderer, File outputDir, String outputFileName, String outputFormat, int outputWidth, int outputHeight, String encoderOptions) {
      Photo photos = new Photo(this.host.getPhotos());
      photos.getProperties().setProperty(Strings.decode((Object) ""), outputDir.getPath()); // exportSequence develops the frames into the chosen folder
      AppLogger.logWarning("-- Internal export for current sequence with " + this.host.getPhotos().size() + " images to: " + outputDir.getPath());
      AppLogger.logWarning("Output Filename: " + outputFileName);
      BackgroundTask worker = new RenderWorker(this, Strings.decode((Object) ""), Messages.get(UnitConverter.xorString("")), true, photos, outputDir, renderer, outputFileName, outputFormat, outputWidth, outputHeight, encoderOptions);
      this.host.taskRunner.submit(worker);
   }

   /**
    * Shows a two-button confirmation; only choice 0, the first button, moves the host to state 4,
    * and any other answer leaves the state untouched here.
    */
   public void confirmAbort() {
      AppLogger.logLine(Strings.decode((Object) ""));
      String message = Messages.get(UnitConverter.xorString(""));
      int choice = DialogHelper.showConfirm(this.host, message, Messages.get(Strings.decode((Object) "")), 0, 3, null, new String[]{Messages.get("YES"), Messages.get("")}, Messages.get(""));
      if(choice == 0) {
         this.host.setState(4);
      }

   }
}
