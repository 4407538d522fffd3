// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter: items report clicks.
package com.chad.library.a.a;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c.d_2;

import java.util.List;

public abstract class a<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<T> data;
    private d_2 listener;

    public a(List<T> data) {
        this.data = data;
    }

    public T u(int position) {
        return data.get(position);
    }

    public void J(d_2 listener) {
        this.listener = listener;
    }

    protected abstract void convert(VH holder, T item);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.itemView.setOnClickListener(v -> listener.a(this, v, holder.getAdapterPosition()));
        convert(holder, u(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
