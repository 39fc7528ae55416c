package app.adapters;

import android.content.Intent;
import android.view.View;

import com.dorririx.namemaker.activity.NameOfCakeEditActivity;
import com.dorririx.namemaker.activity.PhotoOfCakeActivity;

import app.data.AppConstants;

/**
 * Stores the chosen cake's urls in AppConstants statics, then opens the matching editor. Category
 * "cake" picks the name editor; any other value picks the photo editor.
 */
public class CakeEditClickListener implements View.OnClickListener {
    public final CakeImageAdapter adapter;
    public final int position;

    public CakeEditClickListener(CakeImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.cat.equals("cake")) {
            // Every ".png" in the name becomes "_png" before ".png" is appended again, e.g.
            // "c1.png" gives ".../name_on_cake/c1_png.png".
            AppConstants.nameCakeUrl = AppConstants.serverUrl + "/upload/name_on_cake/" + adapter.items.get(position).replace(".png", "_png") + ".png";
            AppConstants.nameCakeGifUrl = AppConstants.serverUrl + "/Birthday_gifs/" + "name_on_cake";
            AppConstants.nameCakeUploadUrl = AppConstants.serverUrl + "/upload/name_on_cake/";
            // Clears a text image left over from an earlier edit.
            AppConstants.textBitmap = null;
            Intent intent = new Intent(adapter.context,
                    NameOfCakeEditActivity.class);
            adapter.context.startActivity(intent);
        } else {
            AppConstants.photoCakeUrl = AppConstants.serverUrl + "/upload/photo_on_cake/" + adapter.items.get(position).replace(".png", "_png") + ".png";
            AppConstants.photoCakeGifUrl = AppConstants.serverUrl + "/Birthday_gifs/" + "photo_on_cake";
            AppConstants.photoCakeUploadUrl = AppConstants.serverUrl + "/upload/photo_on_cake/";
            Intent intent = new Intent(adapter.context,
                    PhotoOfCakeActivity.class);
            adapter.context.startActivity(intent);
        }
    }
}
