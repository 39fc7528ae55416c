/*
 * Lists the sticker packs from StickerPackCache and builds new ones in steps. First a name dialog
 * whose OK listener checks the input, then the gallery result with request 2319. That result saves
 * a tray icon, adds and saves the pack, and opens it in StickerPackDetailsActivity. The pending
 * name and tag are static because they are set during the dialog step and read later in
 * onActivityResult.
 */
package com.dorririx.namemaker.sticker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorririx.namemaker.R;

import app.stickers.ui.NameInputClickListener;
import app.stickers.ui.StickerPackCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Lists the saved sticker packs and makes a new one: a name, then a tray icon picked from the
 * gallery (request 2319), then StickerPackDetailsActivity fills it with birthday stickers.
 */
public class StickerActivity extends BaseActivity {
    /**
     * These must be set before the gallery result arrives; onActivityResult reads them into the
     * new pack.
     */
    public static String pendingPackName;
    public static String pendingPackTag;
    public ListView packList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);
        // This fills StickerPackCache.packs before the list or a tap uses it.
        StickerPackCache.loadPacks(this);
        packList = findViewById(R.id.pack_list);
        packList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions match packs because onResume builds the names from packs in the same
                // order.
                openPack(StickerPackCache.packs.get(position).identifier);
            }
        });
        findViewById(R.id.create_pack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNameDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ArrayList<String> names = new ArrayList<>();
        for (StickerPack pack : StickerPackCache.packs) {
            names.add(pack.name);
        }
        packList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    /**
     * Asks for the birthday person's name; NameInputClickListener checks it and asks for the icon.
     */
    public void showNameDialog() {
        // The dialog's content is built in code: a name field above an OK button.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText nameInput = new EditText(this);
        nameInput.setHint("Birthday person's name");
        Button okButton = new Button(this);
        okButton.setText("OK");
        layout.addView(nameInput);
        layout.addView(okButton);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("Create sticker pack").setView(layout).create();
        // The listener gets both the field and the dialog, so it can read the name and close the
        // dialog.
        okButton.setOnClickListener(new NameInputClickListener(this, nameInput, dialog));
        dialog.show();
    }

    public void openPack(String identifier) {
        Intent intent = new Intent(this, StickerPackDetailsActivity.class);
        // The "sticker_pack" extra carries the pack identifier that the details screen opens.
        intent.putExtra("sticker_pack", identifier);
        startActivity(intent);
    }

    /**
     * The picked icon becomes the 96 x 96 tray image of a new pack named pendingPackName.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick or missing data add no pack.
        if (requestCode == 2319 && resultCode == Activity.RESULT_OK && data != null) {
            // A random UUID is both the pack identifier and its folder name under the app's files
            // directory.
            String identifier = UUID.randomUUID().toString();
            File tray = new File(new File(getFilesDir(), identifier), "tray.png");
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // The picked image is saved as a 96 x 96 PNG at <files>/<identifier>/tray.png.
                StickerPack.saveImage(BitmapFactory.decodeStream(in), 96, Bitmap.CompressFormat.PNG, tray);
            } catch (IOException e) {
                e.printStackTrace();
                // Returning here means that a failed read adds no pack, so every listed pack has a
                // tray file.
                return;
            }
            // The pack is added to the cache, saved, then opened, so it is stored before the
            // details screen opens it.
            StickerPackCache.packs.add(new StickerPack(identifier, pendingPackName, pendingPackTag, Uri.fromFile(tray)));
            StickerPackCache.savePacks(this);
            openPack(identifier);
        }
    }
}
