package com.melsaro.cac;

import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

/**
 * A cache of 100x100 thumbnails of images, loaded on a background thread
 * and handed to a Consumer by index.
 *
 */
public class ThumbnailImageCache {
    static final Logger log = Logger.getLogger("PCAC");

    /**
     * The cached thumbnails, keyed by file, in access order. Even a get reorders the map, so every
     * call is synchronized, as the loader thread and the UI thread both use it.
     */
    final Map thumbnails = Collections.synchronizedMap(new LinkedHashMap(256, 0.75f, true){
        // Once a put makes 256 entries, the least recently accessed one is evicted. If that entry
        // was still 'loading', the loader skips its request, and the next get queues the file
        // again.
        private static final int MAX_ENTRIES = 255;
        protected boolean removeEldestEntry(Map.Entry eldest) {
           return size() > MAX_ENTRIES;
        }
     });

    /**
     * Thread used to load thumbnail images from disk.
     */
    private Thread imageLoaderThread;

    /**
     * Queue of images to be loaded as thumbnails.
     */
    final RequestStack evidenceItemThumbnailsToLoad = new RequestStack();

    /**
     * Default thumbnail image.
     */
    static Image defaultThumbnail = null;

    /**
     * The single instance of the class.
     */
    private static ThumbnailImageCache singleton = new ThumbnailImageCache();

    static {
        try {
            // If the image cannot be read, the placeholder is null. The identity check in the
            // loader then also matches files that are not in the map at all.
            defaultThumbnail = ImageIO.read(ThumbnailImageCache.class.getResource("/images/imageLoading.gif"));
        } catch (IOException e) {
            log.throwing(ThumbnailImageCache.class + "", "static{}", e);
        }
    }

    /**
     * The singleton is built before the static block below runs, so defaultThumbnail is still null
     * here. The loader only reads it after pop returns, which needs a push from get, and get
     * cannot run until class initialization has finished.
     */
    private ThumbnailImageCache() {
        imageLoaderThread = createImageLoaderThread();
        imageLoaderThread.start();
    }

    /**
     * Returns the single instance of this class.
     *
     * @return the single instance of this class.
     */
    public static ThumbnailImageCache getInstance() {
        return singleton;
    }

    private Thread createImageLoaderThread() {
        Thread imageLoaderThread = new Thread("ThumbnailImageCacheLoader"){
            boolean running = true;

            public void run() {
                log.info(this + " running... (" + thumbnails.size() + ")");
                // Never leaves the loop by itself. Only an uncaught exception ends the thread,
                // which get detects and replaces.
                while (true) {
                    Request request = evidenceItemThumbnailsToLoad.pop();
                    // Loads only entries still holding the placeholder. Entries that were evicted,
                    // cleared or already loaded are skipped, and their consumer is not called.
                    if (thumbnails.get(request.file) == defaultThumbnail) {
                        // Both loading and the consumer callback run on this thread, not on the UI
                        // thread.
                        Image thumbnail = ImageConverter.getImage(request.file,
                                100,
                                100,
                                request.typePFS);

                        try {
                            // This put may evict the least recently used entry. A failure is only
                            // logged, and the consumer is still notified.
                            thumbnails.put(request.file, thumbnail);
                        }
                        catch (RuntimeException re) {
                            log.finest(re + " " + thumbnail + " " + request.file.getName());
                        }
                        
                        // The thumbnail is stored; instruct the consumer
                        // to update the label using the image.
                        request.consumer.thumbnailImageIsReady(request.index);
                    }
                }
            }
        };
        // Lowest priority, so loading yields to interactive threads.
        imageLoaderThread.setPriority(Thread.MIN_PRIORITY);
        return imageLoaderThread;
    }

    /**
     * Get the thumbnail for this file. If no thumbnail exists then the thread which
     * extracts and resizes images is awakened. The method returns a 'loading'
     * thumbnail.
     *
     * Later, when the image loading thread finishes loading the thumbnail
     * it will call the callback supplied using the index supplied.
     *
     * @param file the file being thumbnailed
     * @param typePFS the PFS type of the file, used for thumbnail generation
     * @param consumer the consumer of the thumbnail image
     * @param index the index being thumbnailed
     */
    public Image get(File file, int typePFS, Consumer consumer, int index) {
        // A placeholder counts as present. Repeated gets while a file loads return it without
        // queueing again, even when the index or consumer differs.
        if (!thumbnails.containsKey(file)) {
            // This now allows us to queue-up stuff to load, and we'll only
            // attempt to load something once.
            thumbnails.put(file, defaultThumbnail);

            Request request = new Request(file, typePFS, consumer, index);

            // Instruct the loading thread to load it.
            evidenceItemThumbnailsToLoad.push(request);

            // The new thread takes over the existing queue, so pending requests are kept.
            if (! imageLoaderThread.isAlive()) {
                log.finest(imageLoaderThread + " attempting to restart. " +
                           "Requests = " + evidenceItemThumbnailsToLoad.size());
                imageLoaderThread = createImageLoaderThread();
                imageLoaderThread.start();
            }
        }

        return (Image) thumbnails.get(file);
    }

    /**
     * Pending requests are dropped and all entries removed, so later gets queue their files again.
     */
    public synchronized void clear() {
        thumbnails.clear();
        evidenceItemThumbnailsToLoad.clear();
    }

    /**
     * Clients of this interface should supply a way for the
     * ThumbnailImageCache to notify them when a thumbnail becomes
     * available.
     */
    public static interface Consumer {
        public void thumbnailImageIsReady(int index);
    }

    /**
     * Simple stack with instant access to objects. The most recently
     * requested item is always first.
     *
     * The stack has a maximum size. After which the last element is
     * removed when a new element is pushed onto the stack.
     *
     */
    class RequestStack {
        /**
         * Maximum size of the stack. If a new item is pushed
         * on afer the stack is full the last element is discarded.
         */
        public static final int MAX_SIZE = 50;

        /**
         * Flag to suspend the ImageLoaderThread until there
         * is an item to extract and resize to a thumbnail.
         */
        boolean threadSuspended = true;

        /**
         * Stored requests for a thumbnail.
         */
        LinkedList list = new LinkedList();

        /**
         * HashSet of the requests that have been pushed onto the
         * stack.
         */
        HashSet set = new HashSet();

        /**
         * Pushes a requestForThumbnail object onto the stack. The
         * requestForThumbnail object is first checked for in the set
         * and if it exists in the set it is removed from the list.
         *
         * @param request the request to load a thumbnail.
         */
        protected synchronized void push(Request request) {
            // Membership is checked in the set. A repeated request moves to the front instead of
            // appearing twice.
            if (set.contains(request)) {
                list.remove(request);
            }
            else {
                set.add(request);
            }

            list.addFirst(request);

            // If the thread is waiting then notify it
            // that there is something in the list.
            if (threadSuspended) {
                // Wakes the loader only on the change from empty to non-empty.
                threadSuspended = ! threadSuspended;
                this.notifyAll();
                log.finest(Thread.currentThread() + "notified threads waiting on " + this);
            }

            // Discard the oldest request once the stack grows past MAX_SIZE. Its 'loading'
            // thumbnail goes too, so that the next get asks for it again.
            if (list.size() > MAX_SIZE) {
                // With MAX_SIZE 50, the 51st pending request drops the oldest one still waiting.
                Request discarded = (Request) list.removeLast();
                set.remove(discarded);
                thumbnails.remove(discarded.file);
            }
        }

        /**
         * Returns the request at the top of the stack.
         * The size of the stack is now one less than before.
         * Synchronized as push is, so the check, the wait and the removal see one list.
         */
        protected synchronized Request pop() {
            // The suspended flag is cleared only by push.
            if (list.isEmpty()) {
                // If there are no events left, suspend the image loading thread.
                threadSuspended = true;
            }

            synchronized (this) {
                while (threadSuspended) {
                    try {
                        log.finest(Thread.currentThread() + " waiting...");
                        // wait releases the monitor so push can run. Interrupts are logged and the
                        // thread goes on waiting.
                        wait();
                    }
                    catch (InterruptedException ie) {
                        log.finest(Thread.currentThread() + " interrupted.");
                    }
                }
            }

            // Takes the most recent request, last in first out, so the items shown most recently
            // load first.
            Request request = (Request) list.removeFirst();
            set.remove(request);

            return request;
        }

        public int size() {
            return list.size();
        }

        public synchronized void clear() {
            list.clear();
        }
    }

    /**
     * Data structure containing information about a request
     * to return a thumbnail for a file.
     *
     * When the thumbnail is ready to be shown the callback
     * in consumer will be called. This callback will then
     * call ThumbnailImageCache to cache.get(file) to receive
     * the thumbnail.
     *
     */
    static class Request {
        /**
         * The consumer that requested this thumbnail.
         */
        final Consumer consumer;

        /**
         * The file for which a thumbnail is desired.
         */
        final File file;

        /**
         * The PFS type of the file for which a thumbnail is desired.
         */
        final int typePFS;

        /**
         * The index of the thumbnail
         */
        final int index;

        static int instancesCreated = 0;

        public Request(File file, int typePFS, Consumer consumer, int index) {
            this.file = file;
            this.typePFS = typePFS;
            this.consumer = consumer;
            this.index = index;
            ++instancesCreated;
        }

        /**
         * Compare two requests to determine their equality. In this case,
         * two requests are equal if the consumer, file, and index are equal.
         *
         * @param o the object being compared
         * @return true if the two requests are equal, or false if they are not.
         */
        public boolean equals(Object o) {
            // typePFS is not compared, so two requests that differ only in type are equal.
            Request request = (Request) o;
            return file.equals(request.file) &&
                   consumer.equals(request.consumer) &&
                   index == request.index;
        }

        /**
         * Returns a hash code built from the file, consumer and index.
         *
         * @return a hash code for this request.
         */
        public int hashCode() {
            // Built from the string form of the same three fields that equals compares.
            String string = "" + file + consumer + index;
            return string.hashCode();
        }
    }
}
