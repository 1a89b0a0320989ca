/*
 * Lists Car entries as RecyclerView cards and puts native ad views at positions 55 and 66 once the
 * list is long enough to reach them. getItemCount decides how many ad slots exist, and
 * getItemViewType marks them. onBindViewHolder maps each content position back to a carList index
 * by subtracting the ads before it. Ad slots are inflated as NativeAdView, and filling them is
 * left to the app-wide Application instance. Content cards show the car's name, views, downloads,
 * rating, version and a Glide thumbnail.
 */
package com.torsavex.addons.newvehicles.modsmcpe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.torsavex.addons.newvehicles.modsmcpe.Application;
import com.torsavex.addons.newvehicles.modsmcpe.R;
import com.torsavex.addons.newvehicles.modsmcpe.model.Car;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

public class CarsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private static final int AD_TYPE = 1;
    private static final int CONTENT_TYPE = 2;
    private static final String RATING = "RATING";

    private List<Car> carList;

    private Context mContext;
    private String ADMOB_AD_UNIT_ID;
    private NativeAd nativeAd;

    private OnCardClickListener mListener;

    public void setOnCardClickListener(OnCardClickListener listener){
        this.mListener = listener;
    }
    public CarsAdapter(final Context context, final List<Car> cars) {
        mContext = context;
        carList = cars;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout chosen here must match the casts in onBindViewHolder: AD_TYPE gets an
        // adViewHolder, every other type gets a contentViewHolder.
        if(viewType == AD_TYPE){
            NativeAdView v = (NativeAdView) LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_bold, parent,false);
            return new adViewHolder(v);
        }else{
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent,false);
            return new contentViewHolder(v);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) == CONTENT_TYPE){
            contentViewHolder viewHolder = (contentViewHolder) holder;

            // Subtracts the number of ad slots before this position: position 56 reads index 55,
            // and position 67 reads index 65.
            Car car = carList.get(position - (position > 66 ? 2 : position > 55 ? 1 : 0));

            viewHolder.title.setText(car.getName());
            viewHolder.views.setText(car.getViews());
            viewHolder.downloads.setText(car.getDownloads());
            viewHolder.rating.setText(car.getRatingText());

            // A version stored as the literal text "null" or as blank text is shown as the
            // no_version string instead.
            if(car.getVersion().equals("null") || car.getVersion().trim().length() == 0){
                viewHolder.version.setText(mContext.getResources().getString(R.string.no_version));
            }else {
                viewHolder.version.setText(car.getVersion());
            }

            // The spinner drawable stands in as the thumbnail while the real image loads, then the
            // image cross-fades in.
            Glide.with(mContext).load(car.getThumbnail()).thumbnail(Glide.with(mContext).load(R.drawable.spinner)).fitCenter().transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.thumbnail);

        } else if(getItemViewType(position) == AD_TYPE){
            adViewHolder viewHolder = (adViewHolder) holder;
            NativeAdView adView = viewHolder.adView;

            // The ad view is handed to the shared Application instance on every bind, so rebinding
            // a recycled ad slot repeats that call.
            Application.getInstance().loadAd(nativeAd, adView, 0);
        }
    }

    /**
     * Worked numbers: 56 cars give 57 positions with one ad at 55, and 66 cars give 68 positions
     * with ads at 55 and 66.
     */
    @Override
    public int getItemCount() {
        // The count includes the ad slots between cars. A list with fewer than 56 entries shows no ads.
        return carList.size() + (carList.size() > 55 ? 1 : 0) + (carList.size() > 65 ? 1 : 0);
    }

    // Positions 55 and 66 show a native ad between the car cards
    @Override
    public int getItemViewType(int position) {
        // These two positions are ads whatever the list size. The count from getItemCount keeps
        // them in range only when enough cars follow them.
        return (position == 55 || position == 66) ? AD_TYPE : CONTENT_TYPE;
    }

    public interface OnCardClickListener{
        void onCardClick(View view, int position);
    }

    public class contentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView thumbnail;
        TextView title;
        TextView views;
        TextView type;
        TextView version;
        TextView downloads;
        TextView rating;
        Button install_btn;
        RatingBar ratingBar;
        TextView ratingText;
        View view;

        public contentViewHolder(View v) {
            super(v);
            this.view = v;

            // Only content cards register a click handler, so ad slots never reach the listener.
            v.setOnClickListener(this);

            title = (TextView) v.findViewById(R.id.title);
            thumbnail = (ImageView) v.findViewById(R.id.thumbnail);
            views = (TextView) v.findViewById(R.id.views);
            rating = (TextView) v.findViewById(R.id.rating);
            version = (TextView) v.findViewById(R.id.version);
            downloads = (TextView) v.findViewById(R.id.downloads);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // The listener receives the adapter position, which counts the ad slots. Past position
            // 55 it differs from the carList index by the same offset that onBindViewHolder
            // subtracts.
            if(position != RecyclerView.NO_POSITION){
                mListener.onCardClick(view, position);
            }
        }
    }

    /**
     * Keeps the inflated NativeAdView so onBindViewHolder can pass it on without a view lookup.
     */
    class adViewHolder extends RecyclerView.ViewHolder {

        NativeAdView adView;

        public adViewHolder(NativeAdView v) {
            super(v);
            this.adView = v;
        }
    }

}
