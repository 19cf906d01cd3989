/*
 * Background task that plays a frame sequence by stepping the main window's frame slider through
 * the frames array at the configured frame rate, looping when asked. It shares the static
 * MainWindow.playbackFinished flag with the event thread and touches Swing components only through
 * runLater. A pass ends on cancel, on interrupt, or at the first frame whose preview or thumbnail
 * is not loaded yet. At the end it resets the play button and, when not looping, restores the
 * slider to the value given at construction.
 */
package solvazo;

import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.ErrorPool;
import unnamed.StatusPool;

class PlaybackTask extends BackgroundTask<String, Void> {
        final PlayActionListener controller;
        final int lowerBound;
        final boolean loop;
        final int restoreValue;
        final int[] frames;
        final boolean startAtLower;
        final int upperBound;

        PlaybackTask(PlayActionListener controller, String label, String indeterminateText, boolean cancelAndWait, int lowerBound, int upperBound, boolean startAtLower, int[] frames, boolean loop, int currentValue) {
            super(label, indeterminateText, cancelAndWait);
            this.controller = controller;
            this.lowerBound = lowerBound;
            this.upperBound = upperBound;
            this.startAtLower = startAtLower;
            this.frames = frames;
            this.loop = loop;
            this.restoreValue = currentValue;
        }

        @Override
        protected String doInBackground() {
            MainWindow.playbackFinished = false;
            MainWindow.runLater(() -> controller.owner.stopButton.setEnabled(true));

            int startAtFrame = this.lowerBound;

            if (controller.owner.frameSlider.getValue() > this.lowerBound && controller.owner.frameSlider.getValue() < this.upperBound) {
                startAtFrame = controller.owner.frameSlider.getValue();
            }

            while (true) {
                // With startAtLower, the pass begins at index lowerBound of frames, otherwise at
                // index 0. Each pass runs to the end of the array, not to upperBound.
                for (int i = this.startAtLower ? this.lowerBound : 0; i < this.frames.length; i++) {
                    if (Thread.currentThread().isInterrupted() || this.isCancelled()) {
                        break;
                    }
                    // The loaded check matches the current view: full preview needs the preview
                    // image, otherwise the thumbnail. An unloaded frame ends this pass; with loop
                    // on, the next pass starts again from the first index.
                    if (controller.owner.isFullPreview() ? !controller.owner.getPhotos().get(this.frames[i]).isPreviewLoaded()
                            : !controller.owner.getPhotos().get(this.frames[i]).isThumbnailLoaded()) {
                        break;
                    }
                    // Copied into effectively final locals so the lambda can capture them.
                    int frame = i;
                    int[] framesRef = this.frames;
                    MainWindow.runLater(
                            () -> controller.owner.frameSlider.setValue(framesRef[frame]));
                    try {
                        // The frame delay is 1000 / fps milliseconds in integer division. For
                        // example, 25 fps gives 40 ms and 30 fps gives 33 ms.
                        Thread.sleep(1000 / LRTSettings.getInstance().playbackFps);
                    } catch (InterruptedException e) {
                        // An interrupt during the sleep stops playback and returns at once.
                        // playbackFinished stays false and the slider is not restored.
                        if (controller.owner.isPlaying()) {
                            controller.owner.stopPlayback();
                        }
                        return ErrorPool.decode("");
                    }
                }
                // The breaks inside the for loop end only the current pass; this check decides
                // whether another pass starts.
                if (!this.loop || this.isCancelled()) {
                    break;
                }
            }

            // Set before the reset is scheduled. The lambda checks it again because it runs later
            // on the event thread, and a new playback may have cleared it by then.
            MainWindow.playbackFinished = true;

            // Copied to locals for capture by the reset lambda.
            boolean loopFlag = this.loop;
            int restore = this.restoreValue;
            MainWindow.runLater(() -> {
                // reset the slider when playback isn't looped
                if (!loopFlag && MainWindow.playbackFinished) {
                    controller.owner.frameSlider.setValue(restore);
                }

                controller.owner.playButton.setState(1);
                controller.owner.stopPlayback();
            });

            return StatusPool.decode("");
        }
    }
