/*
 * Lists the file names inside the "text" assets folder and shows them in the layout's GridView
 * through TextStickerAdapter; no column count is set in this code.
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

import app.adapters.TextStickerAdapter;

import java.io.IOException;

public class TextFragment extends Fragment {

    public GridView gridView;
    public View rootView;
    public AssetManager assets;
    public String[] textFiles;
    public TextStickerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_text,container,false);
        gridView=rootView.findViewById(R.id.grid_view);
        assets=getActivity().getAssets();
        try {
            // On an IOException the stack trace is printed and textFiles stays null, and that null
            // value is what the adapter receives.
            textFiles = assets.list("text");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The adapter gets the name array once, so files added to the assets later are not shown.
        adapter=new TextStickerAdapter(getContext(),textFiles);
        gridView.setAdapter(adapter);
        return rootView;
    }
}
