/*
 * Lists the file names inside the "cackst" assets folder and shows them in the layout's GridView
 * through CakeStickerAdapter; no column count is set in this code.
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

import app.adapters.CakeStickerAdapter;

import java.io.IOException;

public class CakeFragment extends Fragment {

    public GridView gridView;
    public String[] cakeFiles;
    public View rootView;
    public CakeStickerAdapter adapter;
    public AssetManager assets;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_cack,container,false);
        gridView=rootView.findViewById(R.id.grid_view);
        assets=getActivity().getAssets();
        try {
            // On an IOException the stack trace is printed and cakeFiles stays null, and that null
            // value is what the adapter receives.
            cakeFiles = assets.list("cackst");
        } catch (IOException e) {
            e.printStackTrace();
        }
        adapter=new CakeStickerAdapter(getContext(),cakeFiles);
        // The adapter gets the name array once, so files added to the assets later are not shown.
        gridView.setAdapter(adapter);
        return rootView;
    }
}
