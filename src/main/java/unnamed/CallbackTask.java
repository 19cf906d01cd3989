/*
 * Runs a command line through the CommandExecutor, using its directory and stream handler. It
 * reports the exit value to the ResultHandler's onComplete, or the failure to onFailure.
 */
package unnamed;

import java.util.Map;

public class CallbackTask implements Runnable {
   public final CommandLine request;
   public final ResultHandler callback;
   public final Map parameters;
   public final CommandExecutor service;

   public CallbackTask(CommandExecutor service, CommandLine request, Map parameters, ResultHandler callback) {
      this.service = service;
      this.request = request;
      this.parameters = parameters;
      this.callback = callback;
   }

   public void run() {
      // This value is passed on only if runProcess throws before returning an exit value.
      int exitValue = -559038737;
      try {
         exitValue = this.service.runProcess(this.request, this.parameters, this.service.getDirectory(), this.service.getStreamHandler());
         this.callback.onComplete(exitValue);
      } catch (IndexedIOException e) {
         this.callback.onFailure(e);
      } catch (Exception e) {
         // Any other exception, including one thrown by onComplete, is wrapped together with the
         // exit value known at that point.
         this.callback.onFailure(new IndexedIOException(com.drew.imaging.bmp.nuL.l(""), exitValue, e));
      }

   }
}
