/*
 * Shows an exit screen with a grid of other apps fetched from AdConfig.apiUrl and two buttons: one
 * closes every activity in the app's task affinity, the other returns to the main screen. onCreate
 * creates the three empty lists before requestApps sends a POST through the shared Volley queue.
 * parseApps then fills them from the JSON api array, and only after that attaches the grid adapter
 * and click handler. The lists are kept index-aligned, so a grid position picks the image, name
 * and link of one entry.
 */
package com.Dralelix.photolabeditor.magicphotolab.Starw_ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.Dralelix.photolabeditor.magicphotolab.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import unnamed.AdConfig;
import unnamed.BaseActivity;
import unnamed.NetworkImageAdapter;
import unnamed.VolleySingleton;

public class Starw_ExitActivity extends BaseActivity {

    LinearLayout adLayout;
    GridView appGrid;
    private ArrayList<String> imageUrls;
    private ArrayList<String> appNames;
    private ArrayList<String> appPaths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starw__exit);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        adLayout = findViewById(R.id.adLayout);
        appGrid = findViewById(R.id.appgrid);

        findViewById(R.id.llExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // finishAffinity also finishes the activities below this one that share its
                // affinity, so the app closes instead of returning to an earlier screen.
                finishAffinity();
            }
        });

        findViewById(R.id.llRateNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button finishes the exit screen and opens the main screen again.
                finish();
                Intent intent = new Intent(Starw_ExitActivity.this, Starw_MainActivity.class);
                startActivity(intent);
            }
        });

        imageUrls = new ArrayList<>();
        appNames = new ArrayList<>();
        appPaths = new ArrayList<>();

        requestApps();

    }

    private void requestApps() {
        // POST with no JSON body; Volley delivers both callbacks on the main thread, so parseApps
        // can touch views directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AdConfig.apiUrl, (JSONObject) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("Responce11111 ", "> " + response);
                parseApps(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley error shows this message, not only a lost connection, and the grid
                // stays empty.
                Toast.makeText(Starw_ExitActivity.this, "No Internet Connection", Toast.LENGTH_LONG).show();
            }
        });
        VolleySingleton.getInstance(Starw_ExitActivity.this).getRequestQueue().add(jsonObjectRequest);
    }

    private void parseApps(JSONObject response) {

        Log.e("Response", ">" + response);
        try {

            // Expects objects with image, name and path strings under api; a missing key throws
            // JSONException, which stops parsing, but the grid is still built from whatever was
            // added before.
            JSONArray api = response.getJSONArray("api");
            for (int i = 0; i < api.length(); i++) {
                JSONObject jo = api.getJSONObject(i);

                imageUrls.add(jo.getString("image"));
                appNames.add(jo.getString("name"));
                appPaths.add(jo.getString("path"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetworkImageAdapter gridAdapter = new NetworkImageAdapter(this, imageUrls, appNames);
        appGrid.setAdapter(gridAdapter);

        appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The path string is opened as a URI with ACTION_VIEW, so whichever installed app
                // handles that URI is launched.
                i.setData(Uri.parse(appPaths.get(position)));
                startActivity(i);
            }
        });
    }

    @Override                                                                       //To disable on back press.
    public void onBackPressed() {
    }
}
