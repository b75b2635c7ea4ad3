// Stand-in for Detector of Google Play services Vision (com.google.android.gms:play-services-vision,
// which needs Play services: the camera and the vision models can't run here). Only the members the
// app calls; CameraSource hands it decoded text in place of camera frames.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {

    private Processor<T> processor;

    /** Receives what the detector finds in each frame. */
    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    /** The items found in one frame, by id. */
    public static class Detections<T> {
        private final SparseArray<T> detectedItems;

        public Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    public void release() {
        if (processor != null) {
            processor.release();
        }
    }

    /** What this detector reads from a frame that shows text. */
    protected abstract T detect(String text);

    /** One frame in which the camera saw text: its item goes to the processor. */
    void receiveFrame(String text) {
        if (processor != null) {
            SparseArray<T> items = new SparseArray<>();
            items.put(0, detect(text));
            processor.receiveDetections(new Detections<>(items));
        }
    }
}
