/*
 * Shows a list of drawable resource ids, with each item drawn by a plain ImageView created in
 * code.
 */
package com.zalvelia.saomiao.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class TemplateAdapter extends com.chad.library.a.a.a<Integer, RecyclerView.ViewHolder> {
    public TemplateAdapter(ArrayList<Integer> templates) {
        super(templates);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // Each image is as wide as its drawable and as tall as the list.
        image.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the image.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    /**
     * Binding only swaps the drawable. Every holder's itemView is the ImageView created above, so
     * the cast holds.
     */
    @Override
    protected void convert(RecyclerView.ViewHolder holder, Integer template) {
        ((ImageView) holder.itemView).setImageResource(template);
    }
}
