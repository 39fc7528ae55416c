/*
 * Lists the file names inside the "bday" assets folder and shows them in a three-column
 * RecyclerView grid through BirthdayStickerAdapter.
 */
package birthday.ui;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;

import app.adapters.BirthdayStickerAdapter;

import java.io.IOException;

public class BdayFragment extends Fragment {

    public RecyclerView recyclerView;
    public String[] bdayFiles;
    public View rootView;
    public BirthdayStickerAdapter adapter;
    public AssetManager assets;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_bday,container,false);
        recyclerView=rootView.findViewById(R.id.gridView);
        // The asset manager comes from the host activity, so the fragment must be attached, as it
        // is during onCreateView.
        assets=getActivity().getAssets();
        try {
            // If listing throws, the exception is only printed and bdayFiles stays null, and it is
            // passed to the adapter as it is.
            bdayFiles = assets.list("bday");
        } catch (IOException e) {
            e.printStackTrace();
        }
        adapter=new BirthdayStickerAdapter(getContext(),bdayFiles);
        // A span count of 3 fills rows left to right; for example, seven files occupy rows of 3, 3
        // and 1.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        return rootView;
    }
}
