/*
 * Runs the real main activity under Robolectric and checks both of its lists. It covers item
 * counts from the bundled assets, the text and thumbnails on cards, where extra rows fall, and
 * which clicks produce a toast. Rows on screen come from the laid-out lists, while boundRow binds
 * any adapter position off-screen.
 */
package com.torsavex.addons.newvehicles.modsmcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.torsavex.addons.newvehicles.modsmcpe.adapter.AppsAdapter;
import com.torsavex.addons.newvehicles.modsmcpe.adapter.CarsAdapter;
import com.torsavex.addons.newvehicles.modsmcpe.model.App;
import com.torsavex.addons.newvehicles.modsmcpe.model.Car;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit creates a new test instance for each method, so each test gets a freshly set-up
     * activity and its two lists.
     */
    private final MainActivity mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final RecyclerView mCars = (RecyclerView) mActivity.findViewById(R.id.cars);
    private final RecyclerView mApps = (RecyclerView) mActivity.findViewById(R.id.apps);

    @Test
    public void startOpensTheLauncherWithBothLists() {
        assertEquals(MainActivity.class.getName(), mActivity.getPackageManager()
                .getLaunchIntentForPackage(mActivity.getPackageName()).getComponent().getClassName());
        // The bundled assets hold three car lines and two app lines, so no extra rows are added at
        // these sizes.
        assertEquals(3, mCars.getAdapter().getItemCount());
        assertEquals(2, mApps.getAdapter().getItemCount());
    }

    @Test
    public void carCardsShowTheCar() throws Exception {
        View card = shownRow(mCars, 0);
        assertEquals("Police Car 1200 340 4.5 1.20", text(card, R.id.title, R.id.views, R.id.downloads, R.id.rating, R.id.version));
        assertThumbnailLoads(card);
        assertEquals(mActivity.getString(R.string.no_version), text(shownRow(mCars, 1), R.id.version));
    }

    @Test
    public void adRowsStandBetweenCars() {
        List<Car> cars = new ArrayList<>();
        for (int i = 0; i < 70; i++) {
            cars.add(new Car("Car " + i, "", "", "", "", ""));
        }
        CarsAdapter adapter = new CarsAdapter(mActivity, cars);
        // Seventy cars give two extra rows. Position 66 binds an ad row, position 56 holds Car 55
        // so one extra row lies before it, and the last position holds the last car. With 55 cars
        // no extra row appears.
        assertEquals(72, adapter.getItemCount());
        assertEquals("Ad for ca-app-pub-3940256099942544/2247696110", text(boundRow(adapter, 66), R.id.ad_headline));
        assertEquals("Car 55 Car 69", text(boundRow(adapter, 56), R.id.title) + " " + text(boundRow(adapter, 71), R.id.title));
        assertEquals(55, new CarsAdapter(mActivity, cars.subList(0, 55)).getItemCount());
    }

    @Test
    public void appCardsShowTheAppAroundTheReservedRows() throws Exception {
        View card = shownRow(mApps, 1);
        assertEquals("Weapons Mod", text(card, R.id.title));
        assertThumbnailLoads(card);

        List<App> apps = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            apps.add(new App("App " + i, ""));
        }
        AppsAdapter adapter = new AppsAdapter(mActivity, apps);
        assertEquals(102, adapter.getItemCount());
        assertEquals("App 99", text(boundRow(adapter, 101), R.id.title));
        // Position 98 is one of the reserved rows, so a click on it must not reach the card
        // listener.
        adapter.setOnCardClickListener((view, position) -> fail());
        mApps.setAdapter(adapter);
        mApps.scrollToPosition(98);
        shadowOf(Looper.getMainLooper()).idle();
        shownRow(mApps, 98).performClick();
    }

    @Test
    public void cardClicksToastTheItemsName() {
        // A listener set on a separate adapter must not fire for clicks on the activity's lists,
        // and building an adapter with a null list must not throw.
        new CarsAdapter(mActivity, null).setOnCardClickListener((view, position) -> fail());
        shownRow(mCars, 1).performClick();
        assertEquals("Fire Truck", ShadowToast.getTextOfLatestToast());
        shownRow(mApps, 0).performClick();
        assertEquals("Furniture Mod", ShadowToast.getTextOfLatestToast());
    }

    private static View shownRow(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View boundRow(RecyclerView.Adapter adapter, int position) {
        // mCars serves only as the parent for inflating; the holder is never attached, so any
        // position can be bound without scrolling.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(mCars, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * For example, texts "Police Car", "1200" and "1.20" become "Police Car 1200 1.20", with the
     * leading space removed by trim.
     */
    private static String text(View card, int... ids) {
        String text = "";
        for (int id : ids) {
            text += " " + ((TextView) card.findViewById(id)).getText();
        }
        return text.trim();
    }

    private static void assertThumbnailLoads(View card) throws Exception {
        Request request = (Request) card.findViewById(R.id.thumbnail).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // Polls up to 100 times with 20 ms sleeps, about two seconds, and idles the main looper
        // each round so Glide's completion callbacks get delivered.
        for (int i = 0; i < 100 && !request.isComplete(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(request.isComplete());
    }
}
