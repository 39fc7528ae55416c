/*
 * On each chronometer tick, cycles the fragment's status text through one, two and three trailing
 * dots, driven by the fragment's tickCount.
 */
package birthday.ui;

import android.widget.Chronometer;

import com.dorririx.namemaker.R;

public class RecordTickListener implements Chronometer.OnChronometerTickListener {

    public final RecordFragment fragment;

    public RecordTickListener(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        if(fragment.tickCount==0){
            fragment.statusText.setText(fragment.getString(R.string.record_in_progress) + ".");
        }else if(fragment.tickCount==1){
            fragment.statusText.setText(fragment.getString(R.string.record_in_progress)+"..");
        }else if(fragment.tickCount==2){
            fragment.statusText.setText(fragment.getString(R.string.record_in_progress)+"...");
            // Set to -1 so the increment below brings it back to 0, giving the cycle 0, 1, 2, 0.
            fragment.tickCount = -1;
        }
        fragment.tickCount++;
    }
}
