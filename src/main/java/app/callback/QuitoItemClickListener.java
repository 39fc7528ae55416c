/*
 * When a row's edit button is tapped, it shows an AdHelper ad with mode 0. After the ad closes, it
 * stores that row's text in AppConstants.selectedData and opens SelectQuitoesImageActivity.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import app.ads.splash.AdHelper;

import com.dorririx.namemaker.activity.SelectQuitoesImageActivity;

import app.data.AppConstants;

public class QuitoItemClickListener implements View.OnClickListener {
    public final QuitoAdapter adapter;
    public final int position;

    public QuitoItemClickListener(QuitoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AdHelper.getInstance(adapter.context).showAd(adapter.context, new AdHelper.AdLoadCallback() {
            @Override
            public void onAdClosed() {
                // The item is read when the ad closes, not at click time, using the position
                // stored at bind.
                AppConstants.selectedData = adapter.quitos.get(position).getData();
                Intent intent = new Intent(adapter.context, SelectQuitoesImageActivity.class);
                adapter.context.startActivity(intent);
            }
        }, false, 0);
    }
}
