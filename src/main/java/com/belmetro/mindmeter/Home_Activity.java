/*
 * Shows exam topics fetched from the server in a grid and opens an exam for a chosen topic once it
 * is unlocked. onCreateView builds a banner ad, gives the stored "user_complete_exam" count a
 * value if it has none, then binds the views and the grid. ListAsynctask posts to the topic URL
 * off the UI thread and builds que_topic objects into its own list. In onPostExecute it replaces
 * the shared static arrquetopic and refreshes the grid. It runs when the grid is bound and again
 * on every resume, and the adapter and click handler both read arrquetopic by position.
 */
package com.belmetro.mindmeter;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.belmetro.model.Application_Constant;
import com.belmetro.model.JSONParser;
import com.belmetro.model.SharedPrefs;
import com.belmetro.model.que_topic;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Home_Activity extends Fragment {
    AdView adView;
    ProgressBar progressdialog;
    GridView lstlistExam;
    /**
     * Public and static, so it outlives the fragment; each finished fetch replaces it whole rather
     * than editing it.
     */
    public static ArrayList<que_topic> arrquetopic = new ArrayList<>();
    ListAdapter Adapterlist;
    private String TAG = Home_Activity.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.home_layout, container, false);


        // Instantiate an AdView view
        adView = new AdView(getActivity(), getResources().getString(R.string.placement_id), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        final LinearLayout adContainer = rootView.findViewById(R.id.adView);

        // Add the ad view to your activity layout
        adContainer.removeAllViews();
        adContainer.addView(adView);

        adView.loadAd();
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                adContainer.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });



        Log.e("complete exam", SharedPrefs.getString(getActivity(), "user_complete_exam"));
        Log.e("Exam", "hello");
        // Seeds the completed count to "0" on first run so that the Integer.parseInt in the click
        // handler gets a number; an existing value is left as it is.
        if (SharedPrefs.getString(getActivity(), "user_complete_exam").equals("")) {
            SharedPrefs.save(getActivity(), "user_complete_exam", "0");

        }
        BindView(rootView);
        BindListner();
        return rootView;
    }

    private void BindView(View rootView) {
        Log.e("Complete exam", SharedPrefs.getString(getActivity(), "user_complete_exam") + " vvv");
        progressdialog = rootView.findViewById(R.id.progressdialog);

        lstlistExam = rootView.findViewById(R.id.lstlistExam);


    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("complete exam", SharedPrefs.getString(getActivity(), "user_complete_exam"));
        Log.e("Exam", "hello");

        // Refetches each time the fragment resumes. The first show also starts a fetch from
        // BindListner, so two can run at once, and whichever finishes last sets the list.
        new ListAsynctask().execute();
    }

    private void BindListner() {
        // The adapter is attached before any data arrives. It reads the static list directly, so
        // after each fetch it only needs notifyDataSetChanged, not a new list.
        Adapterlist = new ListAdapter();
        lstlistExam.setAdapter(Adapterlist);
        new ListAsynctask().execute();

        lstlistExam.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Topics unlock in order: with the stored count at "2", positions 0 to 2 open an
                // exam and position 3 or later shows the toast.
                if (position > Integer.parseInt(SharedPrefs.getString(getActivity(), "user_complete_exam"))) {
                    Toast.makeText(getActivity(), "Please select above Test", Toast.LENGTH_SHORT).show();
                } else {
                    // Exam_First_Activity receives the topic id, the name and the grid position.
                    Intent i = new Intent(getActivity(), Exam_First_Activity.class);
                    i.putExtra("topic_id", arrquetopic.get(position).getQuetopic_id());
                    i.putExtra("topic_name", arrquetopic.get(position).getName());
                    i.putExtra("position", position);
                    startActivity(i);
                }
            }
        });
    }

    class ListAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            // One cell fewer than the list size, so the last fetched topic gets no cell; with 5
            // topics the grid shows positions 0 to 3.
            return arrquetopic.size() - 1;
        }

        @Override
        public Object getItem(int position) {
            // The click handler reads arrquetopic itself, so no item or id is supplied here.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Keeps a row's child views in the row's tag so a recycled row skips findViewById.
         */
        class holder {
            LinearLayout llView;
            TextView txtHomeAdapterName;
            ImageView imgHomeAdapterThumb;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Any error while binding is printed, and the row is returned as it stands.
            try {

                holder h;

                LayoutInflater li = ((LayoutInflater) getActivity().getApplicationContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE));
                // A new row is inflated only when there is no recycled one to reuse.
                if (convertView == null) {

                    h = new holder();
                    convertView = li.inflate(
                            R.layout.home_adapter, null);

                    h.txtHomeAdapterName = convertView.findViewById(R.id.txtHomeAdapterName);
                    h.llView = convertView.findViewById(R.id.llView);
                    h.imgHomeAdapterThumb = convertView.findViewById(R.id.imgHomeAdapterThumb);
                    convertView.setTag(h);
                } else {
                    h = (holder) convertView
                            .getTag();
                }
                h.txtHomeAdapterName.setText(arrquetopic.get(position).getName());
                Log.e("url", arrquetopic.get(position).getThumb() + "   mm");

                // Glide loads the full thumb URL built during parsing and shows the grey colour
                // until the image arrives.
                Glide.with(getActivity()).load(arrquetopic.get(position).getThumb()).placeholder(R.color.grey).into(h.imgHomeAdapterThumb);
            } catch (Exception e) {
                e.printStackTrace();
            }


            return convertView;
        }
    }

    class ListAsynctask extends AsyncTask {
        private ProgressDialog pDialog;

        // Creating JSON Parser object
        JSONParser jParser = new JSONParser();

        JSONObject json = null;
        /**
         * Holds the server's "result" value, or a message after an exception; onPostExecute shows
         * it in a toast whenever it is not "success".
         */
        String Sucess;
        JSONArray products = null;
        // Filled off the UI thread, then handed to the grid in onPostExecute.
        ArrayList<que_topic> topics = new ArrayList<que_topic>();

        @Override
        protected void onPreExecute() {

            super.onPreExecute();

            // The progress bar stays visible until onPostExecute hides it.
            progressdialog.setVisibility(View.VISIBLE);
        }

        @Override
        protected Object doInBackground(Object[] params) {

            // Building Parameters
            ArrayList<NameValuePair> params2 = new ArrayList<NameValuePair>();
            // The new list starts empty. If the call fails or the result is not "success", it
            // stays empty.


            try {

                // Posts an empty parameter list. The reply must be a JSON object with a "result"
                // string and, when that string is "success", a "data" array of topic objects.
                json = jParser.makeHttpRequest(
                        Application_Constant.URL_QUETOPIC,
                        "POST", params2);
                Log.e(TAG, "Login  =>" + json.toString());

                Sucess = json.getString("result");
                if (Sucess.equals("success")) {
                    products = json.getJSONArray("data");

                    for (int i = 0; i < products.length(); i++) {

                        JSONObject obj = products.getJSONObject(i);

                        que_topic topic = new que_topic();
                        topic.setQuetopic_id(obj.getString("quetopic_id"));
                        topic.setName(obj.getString("name"));
                        topic.setTotalque(obj.getString("totalque"));
                        topic.setTotal_marks(obj.getString("total_marks"));
                        // Thumb paths are stored with the image domain in front, so the adapter
                        // can hand them straight to Glide.
                        topic.setThumb(Application_Constant.DOMAIN_IMAGE + obj.getString("thumb"));
                        // Each topic also stores five texts under the keys "0to20" through
                        // "80to100", plus a description.
                        topic.setM0to20(obj.getString("0to20"));
                        topic.setM20to40(obj.getString("20to40"));
                        topic.setM40to60(obj.getString("40to60"));
                        topic.setM60to80(obj.getString("60to80"));
                        topic.setM80to100(obj.getString("80to100"));
                        topic.setDesc(obj.getString("desc"));
                        Log.e("desc", obj.getString("name") + "  " + i + "    " + obj.getString("60to80"));

                        topics.add(topic);


                    }
                }
            } catch (Exception e) {
                // Any exception, such as a network error or a missing key, ends parsing early.
                // Topics added before the failure stay in the list, and a message is shown.
                Log.e("errro", String.valueOf(e.getMessage()));
                Sucess = "Something went wrong, please try again";
            }

            return null;


        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            // The swap happens after a failure too, so the grid then shows an empty or partial
            // list.
            arrquetopic = topics;
            Log.e("position", arrquetopic.size() + "  ");
            progressdialog.setVisibility(View.GONE);
            // Runs on the UI thread after the background fill, so the grid and its clicks switch
            // to the refreshed list together.
            Adapterlist.notifyDataSetChanged();
            // The grid's own context stays valid after the fragment is replaced.
            if (!"success".equals(Sucess)) {
                Toast.makeText(lstlistExam.getContext(), Sucess, Toast.LENGTH_SHORT).show();
            }

        }


    }

    @Override
    public void onDestroyView() {
        // The banner made in onCreateView goes with its view.
        adView.destroy();
        super.onDestroyView();
    }
}
