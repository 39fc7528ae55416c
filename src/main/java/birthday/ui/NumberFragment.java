/*
 * Lists the file names inside the "number" assets folder and shows them in the layout's GridView
 * through StickerAdapter; no column count is set in this code.
 */
package birthday.ui;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.dorririx.namemaker.R;

import app.adapters.StickerAdapter;

import java.io.IOException;

public class NumberFragment extends Fragment {

    public GridView gridView;
    public String[] numberFiles;
    public View rootView;
    public StickerAdapter adapter;
    public AssetManager assets;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_number,container,false);
        gridView=rootView.findViewById(R.id.grid_view);
        assets=getActivity().getAssets();
        try {
            // On an IOException the stack trace is printed and numberFiles stays null, and that
            // null value is what the adapter receives.
            numberFiles = assets.list("number");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The adapter gets the name array once, so files added to the assets later are not shown.
        adapter=new StickerAdapter(getContext(),numberFiles);
        gridView.setAdapter(adapter);
        return rootView;
    }


}
