/*
 * Holds the image, size label and save, delete and view buttons of one status row. It finds them
 * once by id, so StatusAdapter can bind rows again without new lookups.
 */
package com.norvirix.statusdownloader.videodownloader;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class StatusViewHolder extends RecyclerView.ViewHolder {
    private ImageView thumbnail;
    private TextView sizeLabel;
    private Button saveButton;
    private Button deleteButton;
    private Button viewButton;



    /**
     * The row layout must contain all five ids. A missing id leaves its field null here, and the
     * getter then hands null to bindStatus.
     */
    public StatusViewHolder(View view) {

        super(view);
        this.thumbnail = (ImageView) view.findViewById(ResourceIds.Id.iv);
        this.sizeLabel = (TextView) view.findViewById(ResourceIds.Id.tv2);
        this.saveButton = (Button) view.findViewById(ResourceIds.Id.b1);
        this.deleteButton = (Button) view.findViewById(ResourceIds.Id.b2);
        this.viewButton = (Button) view.findViewById(ResourceIds.Id.b3);

    }


    public final Button getSaveButton() {
        return this.saveButton;
    }

    public final Button getDeleteButton() {
        return this.deleteButton;
    }

    public final Button getViewButton() {
        return this.viewButton;
    }


    public final ImageView getThumbnail() {
        return this.thumbnail;
    }

    public final TextView getSizeLabel() {
        return this.sizeLabel;
    }
}
