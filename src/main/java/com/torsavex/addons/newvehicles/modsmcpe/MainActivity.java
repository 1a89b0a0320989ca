/*
 * Builds the main screen from two tab-separated asset files. Each line of cars.tsv becomes a Car
 * and each line of apps.tsv becomes an App, with the last column turned into an asset URL for the
 * thumbnail. Each list is given to its adapter and shown in a vertical RecyclerView, and a click
 * on any card toasts the title shown on that card.
 */
package com.torsavex.addons.newvehicles.modsmcpe;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.addons.newvehicles.modsmcpe.adapter.AppsAdapter;
import com.torsavex.addons.newvehicles.modsmcpe.adapter.CarsAdapter;
import com.torsavex.addons.newvehicles.modsmcpe.model.App;
import com.torsavex.addons.newvehicles.modsmcpe.model.Car;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        List<Car> cars = new ArrayList<>();
        // Each line must hold at least six tab-separated columns in constructor order, or the row
        // indexing throws ArrayIndexOutOfBoundsException.
        for (String line : readLines("cars.tsv")) {
            String[] row = line.split("\t");
            cars.add(new Car(row[0], row[1], row[2], row[3], row[4], "file:///android_asset/" + row[5]));
        }
        CarsAdapter carsAdapter = new CarsAdapter(this, cars);
        carsAdapter.setOnCardClickListener(this::showName);
        setList(R.id.cars, carsAdapter);

        List<App> apps = new ArrayList<>();
        for (String line : readLines("apps.tsv")) {
            String[] row = line.split("\t");
            apps.add(new App(row[0], "file:///android_asset/" + row[1]));
        }
        AppsAdapter appsAdapter = new AppsAdapter(this, apps);
        appsAdapter.setOnCardClickListener(this::showName);
        setList(R.id.apps, appsAdapter);
    }

    private String[] readLines(String asset) {
        try (Scanner scanner = new Scanner(getAssets().open(asset))) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // asset as one token. The split then drops trailing empty lines, and an empty asset
            // makes next() throw.
            return scanner.useDelimiter("\\A").next().split("\n");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void setList(int id, RecyclerView.Adapter adapter) {
        RecyclerView list = (RecyclerView) findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /**
     * The toast text is read from the clicked card's own title view.
     */
    private void showName(View card, int position) {
        Toast.makeText(this, ((TextView) card.findViewById(R.id.title)).getText(), Toast.LENGTH_SHORT).show();
    }
}
