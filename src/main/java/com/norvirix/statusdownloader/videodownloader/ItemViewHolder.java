/*
 * Holds one RecyclerView row's image, two text views and three buttons. Each widget is looked up
 * by id once, in the constructor, and kept in a final field. An adapter then reaches the widgets
 * through the getters without calling findViewById again when the row is rebound.
 */
package com.norvirix.statusdownloader.videodownloader;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    private final ImageView image;

    private final TextView title;

    private final TextView subtitle;

    private final Button firstButton;

    private final Button secondButton;

    private final Button thirdButton;

    /**
     * The casts assume the row layout uses these exact widget types for iv, tv1, tv2, b1, b2 and
     * b3, and a different type throws ClassCastException here. If an id is missing from the
     * layout, findViewById gives null and the matching getter returns null.
     */
    public ItemViewHolder(final View v) {
        super(v);
        this.image = (ImageView)v.findViewById(R.id.iv);
        this.title = (TextView)v.findViewById(R.id.tv1);
        this.subtitle = (TextView)v.findViewById(R.id.tv2);
        this.firstButton = (Button)v.findViewById(R.id.b1);
        this.secondButton = (Button)v.findViewById(R.id.b2);
        this.thirdButton = (Button)v.findViewById(R.id.b3);
    }


    public final TextView getSubtitle() {
        return this.subtitle;
    }

    public final Button getFirstButton() {
        return this.firstButton;
    }

    public final Button getSecondButton() {
        return this.secondButton;
    }

    public final Button getThirdButton() {
        return this.thirdButton;
    }

    public final ImageView getImage() {
        return this.image;
    }

    public final TextView getTitle() {
        return this.title;
    }
}
