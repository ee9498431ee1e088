/*
 * Binds each VideoItem to an item_video cell: its name, a frame decoded with
 * MediaMetadataRetriever during binding, and a click passed on to the listener the screen
 * supplies. The list is held as given, so the screen's changes to it show once the adapter is
 * notified.
 */
package unnamed;

import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;

import norvilin.magicallymaster.lyrical.ly.particle.ly.lyricalmaker.videostatusmaker.Activity.MyVideosActivity;
import norvilin.magicallymaster.lyrical.ly.particle.ly.lyricalmaker.videostatusmaker.R;

/**
 * Grid of the user's videos: each cell shows the video's name and a frame of it in a box of the
 * video's aspect ratio, one column wide.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    public interface OnVideoClickListener {
        void onVideoClick(int position, VideoItem videoItem);
    }

    public final ArrayList<VideoItem> videoList;
    public final MyVideosActivity activity;
    public final OnVideoClickListener listener;

    public VideoAdapter(ArrayList<VideoItem> videoList, MyVideosActivity activity, OnVideoClickListener listener) {
        this.videoList = videoList;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final VideoItem videoItem = videoList.get(position);
        holder.txtName.setText(videoItem.name);
        // The grid has two columns across the screen.
        int width = activity.getResources().getDisplayMetrics().widthPixels / 2;
        // Set before the frame is decoded, so the box is sized even when no frame can be read.
        holder.imgThumb.getLayoutParams().width = width;
        // Keeps the video's ratio: a 1920-wide, 1080-high video in a 160 px column gets 160 * 1080
        // / 1920 = 90; integer division rounds down, a zero width throws ArithmeticException and a
        // null size throws NullPointerException on unboxing.
        holder.imgThumb.getLayoutParams().height = width * videoItem.height / videoItem.width;
        // try-with-resources closes the retriever, whose close() declares IOException;
        // setDataSource throws a RuntimeException for a path it cannot open.
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(videoItem.path);
            holder.imgThumb.setImageBitmap(retriever.getFrameAtTime());
        } catch (RuntimeException | IOException e) {
            // Cleared rather than left, because a recycled holder would otherwise keep the
            // previous video's frame.
            holder.imgThumb.setImageBitmap(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is read at click time because the bound one goes stale after inserts or
                // removals; it is -1 (NO_POSITION) if the item was just removed.
                listener.onVideoClick(holder.getAdapterPosition(), videoItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /**
     * Looks both views up once per inflated cell, so binding needs no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imgThumb;
        public final TextView txtName;

        public ViewHolder(View itemView) {
            super(itemView);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            txtName = itemView.findViewById(R.id.txt_name);
        }
    }
}
