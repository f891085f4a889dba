/*
 * Shows the photo paths held in data in a three-column grid, and adds one "+" cell after them
 * while fewer than nine photos are held. The adapter reads data directly, so setData and
 * removeItem change the list and then rebind the whole grid. Taps, long presses and the add cell
 * report to the delegate, which is handed the live list. Nothing happens while no delegate is set.
 */
package com.elledor.webtv.commonlib.utils.ninephotolayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * A grid of up to nine picked photos with an add cell after them: a tap on a photo opens it, a
 * long press deletes it, the add cell asks for more. The delegate does the work.
 */
public class BGASortableNinePhotoLayout extends RecyclerView {

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout layout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    /**
     * Photo count at which the add cell disappears.
     */
    private static final int MAX = 9;
    /**
     * The list the adapter reads. getData returns this same list, so a caller that changes it must
     * refresh the adapter itself.
     */
    private final ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Cells are sized from the screen width, not from this view's width. For example,
                // a 1080 px screen gives 360 px square cells.
                int size = getResources().getDisplayMetrics().widthPixels / 3;
                // View type 1 is the add cell, built as a grey text view with a centred "+". Type
                // 0 is a centre-cropped image.
                View cell = viewType == 1 ? new TextView(parent.getContext()) : new ImageView(parent.getContext());
                cell.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                if (cell instanceof TextView) {
                    ((TextView) cell).setText("+");
                    ((TextView) cell).setTextSize(32);
                    ((TextView) cell).setGravity(Gravity.CENTER);
                    cell.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
                } else {
                    ((ImageView) cell).setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                return new ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                View cell = holder.itemView;
                // The add cell has no path to load, so it gets only a click listener and the
                // method returns early.
                if (getItemViewType(position) == 1) {
                    cell.setOnClickListener(v -> {
                        if (delegate != null) {
                            // The position captured here is the index at bind time. A full rebind
                            // after every change keeps it current.
                            delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, data);
                        }
                    });
                    return;
                }
                Glide.with(cell).load(data.get(position)).into((ImageView) cell);
                cell.setOnClickListener(v -> {
                    if (delegate != null) {
                        delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, data.get(position), data);
                    }
                });
                // A long press only asks the delegate to delete; the delegate can then call
                // removeItem. Returning true consumes the press, so no click follows.
                cell.setOnLongClickListener(v -> {
                    if (delegate != null) {
                        delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, data.get(position), data);
                    }
                    return true;
                });
            }

            @Override
            public int getItemViewType(int position) {
                // Only the index just past the last photo is the add cell; with 4 photos, that is
                // index 4.
                return position == data.size() ? 1 : 0;
            }

            @Override
            public int getItemCount() {
                // With 4 photos there are 5 cells; with 9 photos there are 9 cells and no add
                // cell.
                return data.size() < MAX ? data.size() + 1 : data.size();
            }
        });
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Copies the given paths, so later changes to photos do not reach the grid. Null leaves the
     * grid with only the add cell.
     */
    public void setData(ArrayList<String> photos) {
        data.clear();
        if (photos != null) {
            data.addAll(photos);
        }
        getAdapter().notifyDataSetChanged();
    }

    public ArrayList<String> getData() {
        return data;
    }

    /**
     * ArrayList.remove throws IndexOutOfBoundsException for a position outside the photos,
     * including the add cell's index.
     */
    public void removeItem(int position) {
        data.remove(position);
        getAdapter().notifyDataSetChanged();
    }
}
