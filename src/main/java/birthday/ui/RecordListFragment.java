/*
 * Shows saved recordings from DatabaseHelper in a vertical RecyclerView through RecordingAdapter.
 * When the database holds no recordings, a "No data found" hint appears instead. The layout
 * manager and the hint view are both passed to the adapter.
 */
package birthday.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;

import app.adapters.RecordingAdapter;

import app.helpers.DatabaseHelper;

public class RecordListFragment extends Fragment {
    public DatabaseHelper database;
    public RecordingAdapter adapter;
    public View rootView;
    public TextView hintText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_record_list,container,false);
        RecyclerView recyclerView=(RecyclerView)rootView.findViewById(R.id.recyclerView);
        // Declares that adapter changes do not alter the RecyclerView's own size, which lets it
        // skip full relayouts.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        hintText=(TextView)rootView.findViewById(R.id.hinttxt);
        database=new DatabaseHelper(getActivity());
        // The recording count is checked only here, when the view is created.
        if(database.getRecordingCount()==0){
            hintText.setVisibility(View.VISIBLE);
            hintText.setText("No data found");
        }else {
            hintText.setVisibility(View.GONE);
        }
        // With reverse layout, the last adapter position is drawn at the top and position 0 at the
        // bottom; stacking from the end anchors the items to the top of the view.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the same layout manager and hint view that this method configured.
        adapter=new RecordingAdapter(getActivity(),linearLayoutManager,hintText);
        recyclerView.setAdapter(adapter);
        return rootView;
    }
}
