/*
 * Each cell is a square whose side is half the screen width, and Glide loads its thumbnail from
 * the file path. The share button passes the path to the media scanner and opens a share chooser
 * once the scan returns a content URI. The delete button asks for confirmation, then deletes the
 * file, removes the path from the list and refreshes the grid. The list is the one the caller
 * passed in, so removals are visible there too.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the saved images' thumbnails, built from their file paths. Each cell has share and delete buttons.
 */
public class SavedImageAdapter extends BaseAdapter {
    static class ViewHolder {
        ImageView thumbnail;
        ImageView deleteButton;
        ImageView shareButton;
        LinearLayout container;
    }
    private Activity activity;
    /**
     * The constructor replaces this with the caller's list, and the delete dialog removes paths
     * from that same list.
     */
    ArrayList<String> paths = new ArrayList();
    SparseBooleanArray checked;

    public SavedImageAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
        this.checked = new SparseBooleanArray(this.paths.size());
    }

    public long getItemId(int position) {
        return position;
    }

    public int getCount() {
        return this.paths.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Half the display width, for example 540 pixels on a 1080-pixel-wide screen, is the side
        // of each square cell.
        int cellSize = metrics.widthPixels / 2;

        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.media_item, parent, false);
            holder = new ViewHolder();
            holder.thumbnail = convertView.findViewById(R.id.img_thumbnail);
            holder.deleteButton = convertView.findViewById(R.id.delete);
            holder.shareButton = convertView.findViewById(R.id.share);
            holder.container = convertView.findViewById(R.id.container);
            // The size is set only when a row is first inflated; recycled rows keep the size they
            // were given then.
            holder.container.setLayoutParams(new LinearLayout.LayoutParams(cellSize, cellSize));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both listeners are replaced on every bind, reused rows included, so a click uses the
        // position this row was last bound to.
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share text is the share_text string, then " Created By : ", then
                // AppCache.appName.
                shareImage(activity.getResources().getString(R.string.share_text) + " Created By : " + AppCache.appName, paths.get(position));
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Delete");
                builder.setMessage("Do You Want to Delete ?").setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The file is deleted only if it still exists, but the path is
                                // removed from the list either way. notifyDataSetChanged then
                                // makes the grid read the shorter list.
                                final File file = new File(paths.get(position));
                                if (file.exists())
                                    file.delete();
                                paths.remove(position);
                                notifyDataSetChanged();
                                // Removing the last path leaves an empty grid, so a toast reports
                                // that no image is left.
                                if (paths.size() == 0)
                                    Toast.makeText(activity, "No Image Found..", Toast.LENGTH_LONG).show();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // No only closes the dialog. Because setCancelable(false) is set,
                                // the back key does not dismiss it, so one of the two buttons has
                                // to be pressed.
                                dialog.cancel();
                            }
                        });
                builder.create().show();
            }
        });
        // Glide loads the file at this path, center-cropped to fill the square thumbnail, into the
        // view held by this row.
        Glide.with(activity).load(this.paths.get(position)).centerCrop().into(holder.thumbnail);
        System.gc();
        return convertView;
    }

    /**
     * Scans the file first so the media store can hand back a content URI for it. The share intent
     * is built and started only inside the scan-complete callback, with that URI as the stream.
     */
    public void shareImage(final String text, final String path) {
        MediaScannerConnection.scanFile(this.activity, new String[]{
                path
        }, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String scannedPath, Uri uri) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/*");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                activity.startActivity(Intent.createChooser(intent, "Share Video"));
            }
        });
    }
}
