/*
 * Shows a list of App entries as RecyclerView cards, each with a title and a Glide-loaded
 * thumbnail. Once the list holds more than 98 entries, adapter positions 98 and 99 become ad
 * slots. getItemCount, getItemViewType and onBindViewHolder must agree on that two-slot offset. A
 * tap on a card reaches the listener set by setOnCardClickListener with its adapter position.
 */
package com.torsavex.addons.newvehicles.modsmcpe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.torsavex.addons.newvehicles.modsmcpe.R;
import com.torsavex.addons.newvehicles.modsmcpe.model.App;

import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private static final int AD_TYPE = 1;
    private static final int CONTENT_TYPE = 2;
    private Context mContext;
    private List<App> appList;

    private OnCardClickListener mListener;

    public void setOnCardClickListener(OnCardClickListener listener){
        this.mListener = listener;
    }

    public AppsAdapter(Context context, List<App> appList){
        this.mContext = context;
        this.appList = appList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type, ad slots included, inflates app_card as a contentViewHolder.
        // onBindViewHolder leaves the ad slots unbound.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_card, parent,false);
        return new contentViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) == CONTENT_TYPE){
            contentViewHolder viewHolder = (contentViewHolder) holder;

            // Positions after the two ad slots are shifted back by two to reach the list index:
            // with 99 apps, position 100 reads appList index 98.
            App app = appList.get(position > 99 ? position - 2 : position);

            viewHolder.title.setText(app.getName());

            // The spinner drawable shows as a placeholder thumbnail until the real image loads,
            // which then cross-fades in.
            Glide.with(mContext).load(app.getThumbnail()).thumbnail(Glide.with(mContext).load(R.drawable.spinner)).fitCenter().transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.thumbnail);

        }
    }

    @Override
    public int getItemCount() {
        // Slots are added only when the list reaches past them: 99 apps give 101 positions, while
        // 98 apps give exactly 98 and no ads.
        return appList.size() + (appList.size() > 98 ? 2 : 0);
    }

    // Positions 98 and 99 are reserved for ads
    @Override
    public int getItemViewType(int position) {
        return (position == 98 || position == 99) ? AD_TYPE : CONTENT_TYPE;
    }

    public interface OnCardClickListener{
        void onCardClick(View view, int position);
    }

    public class contentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView thumbnail;
        TextView title;
        TextView version;
        TextView type;
        View view;

        public contentViewHolder(View v) {
            super(v);
            this.view = v;

            v.setOnClickListener(this);

            title = (TextView) v.findViewById(R.id.title);
            thumbnail = (ImageView) v.findViewById(R.id.thumbnail);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Taps on ad slots are dropped. The position passed on is the adapter position, so
            // past 99 a listener must subtract two to find the app.
            if(position != RecyclerView.NO_POSITION && getItemViewType() == CONTENT_TYPE){
                mListener.onCardClick(view, position);
            }
        }
    }
}
