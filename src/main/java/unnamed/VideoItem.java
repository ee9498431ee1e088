/*
 * Plain mutable holder; VideoAdapter shows name, decodes a frame from path and scales height by
 * height / width, so both sizes must be non-null and width nonzero.
 */
package unnamed;

/**
 * One of the user's videos: its file name, path and frame size (height before width).
 */
public class VideoItem {
    public String name;
    public String path;
    public Integer height;
    public Integer width;

    public VideoItem(String name, String path, Integer height, Integer width) {
        this.name = name;
        this.path = path;
        this.height = height;
        this.width = width;
    }
}
