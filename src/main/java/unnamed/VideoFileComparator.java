/*
 * Compares the second file's time against the first's, so larger times sort first; a missing file
 * reports 0 and sorts last. INSTANCE is one shared, stateless comparator.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Orders video files newest first, by last-modified time.
 */
public class VideoFileComparator implements Comparator<File> {
    public static final VideoFileComparator INSTANCE = new VideoFileComparator();

    @Override
    public int compare(File first, File second) {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
