/*
 * Checks that the voice screen builds its layout and shows the "Record your voice" title.
 */
package com.dorririx.namemaker.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dorririx.namemaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoiceActivityTest {

    @Test
    public void showsTheVoiceLayout() {
        // setup() runs create through resume, so the layout must inflate without errors.
        VoiceActivity activity = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.voice_title);
        assertEquals("Record your voice", title.getText().toString());
    }
}
