/*
 * Shows birthday wishes in one vertical list with two tabs. English wishes are fetched through a
 * Retrofit call, and Hindi wishes come from a string array built into the class. onCreate sets up
 * the full-screen layout and the ad banner, wires both tab labels to onClick and starts the
 * English fetch at once. Each tab switch gives the same RecyclerView a new layout manager and
 * adapter, and swaps which of the two CardView underlines is visible. The add icon opens
 * AddQuitoesActivity, and the back icon closes this screen.
 */
package com.dorririx.namemaker.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;

import androidx.appcompat.app.AppCompatActivity;
import d.network.api.ApiClient;

import app.adapters.QuitoesAdapter;
import app.ads.splash.AdHelper;
import app.callback.QuitoAdapter;
import birthday.content.BirthdayApi;
import birthday.content.ContentItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity itself is the click listener for both tab labels, and onClick tells them apart by
 * view id. The add and back icons get their own anonymous listeners instead.
 */
public class QuitoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * One RecyclerView is shared by both tabs, so whichever tab was set up last decides what it
     * shows.
     */
    public RecyclerView quotesList;
    public TextView hindiButton, englishButton;
    /**
     * hindiLine is bound to R.id.Tvline2 and englishLine to R.id.Tvline1, so each underline sits
     * under the matching tab.
     */
    public CardView hindiLine, englishLine;
    /**
     * Holds only the adapter for fetched English items. The Hindi tab builds a QuitoesAdapter as a
     * local and never stores it here.
     */
    public QuitoAdapter quotesAdapter;
    public BirthdayApi quotesService;
    /**
     * Replaced on every English load, so it only refers to the most recently enqueued request.
     */
    public Call<List<ContentItem>> quotesCall;
    /**
     * A new dialog is created and assigned on every English load, and both callbacks dismiss
     * whichever dialog this field holds when they run.
     */
    public ProgressDialog progressDialog;
    public ImageView backButton, addButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to be called before setContentView, so this line
        // and the fullscreen flags must stay above the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_quito);

        // The banner goes into R.id.banner_container from the inflated layout, so this call only
        // works after setContentView.
        AdHelper.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdHelper.BANNER_UNIT, AdHelper.BANNER_SIZE, AdHelper.BANNER_STYLE);

        hindiButton = (TextView) findViewById(R.id.Tvhindi);
        quotesList = (RecyclerView) findViewById(R.id.Rvquotes);
        // The activity's own onClick handles this label, and the English label below uses the same
        // path.
        hindiButton.setOnClickListener(this);

        englishButton = (TextView) findViewById(R.id.Tvenglish);
        englishButton.setOnClickListener(this);
        hindiLine = (CardView) findViewById(R.id.Tvline2);
        englishLine = (CardView) findViewById(R.id.Tvline1);

        backButton = (ImageView) findViewById(R.id.back_btn);
        addButton = (ImageView) findViewById(R.id.add_quito);
        // This starts an asynchronous fetch, so the list stays empty until the response arrives.
        // The add and back listeners below are attached right away without waiting for it.
        loadEnglishQuotes();

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Intent starts from the application context and is launched through this
                // activity's startActivity.
                Intent i = new Intent(getApplicationContext(), AddQuitoesActivity.class);
                startActivity(i);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() closes this activity only. Whatever was beneath it on the back stack
                // shows again.
                QuitoActivity.this.finish();
            }
        });
    }

    /**
     * Each element is one whole wish, and "\n" inside the string breaks it into lines. The array
     * goes straight to QuitoesAdapter, so its order is the display order. It is an instance field,
     * so it is rebuilt with each activity instance.
     */
    public String[] hindiQuotes = {
        "ऐसी क्या दुआ दूँ आपको,\u00a0जो आपके लबों पर ख़ुशी के फूल खिला दे;\n" +
        "बस ये दुआ है मेरी,सितारों सी रौशनी खुदा आपकी तकदीर बना दे।\n"+
            "जन्मदिन मुबारक!",

        "बुलंद रहे सदा आपके सितारे\n"+
        "टलती रहें आपकी सारी बलाएं यही दुआ हमारी.\n"+
        "आपको जन्मदिन की\n"+
        "हार्दिक शुभकामनाएँ.",

        "हस्ते रहे आप करोड़ों के बिच ।\n" +
        "खिलते रहे आप लाखों के बिच ।।\n" +
        "रोशन रहे आप हज़ारों के बिच ।\n" +
        "जैसे रहता है आसमान सूरज के बिच ।।\n" +
        "जन्म दिन की शुभ कामनाये.",

        "ख्वाहिशों के समंदर के सब मोती तेरे नसीब हो;\n"+
                "तेरे चाहने वाले हमसफ़र तेरे हरदम करीब हों,\n"+
                "कुछ यूँ उतरे तेरे लिए रहमतों का मौसम,\n"+
                "कि तेरी हर दुआ, हर ख्वाहिश कबूल हो। \n"+
                "जन्मदिन की बधाई!",

        "जीवन के रास्ते हमेशा गुलज़ार रहें;\n"+
                "चेहरे पर आपके सदा ही मुस्कान रहे;\n"+
                "देता है दिल यह दुआ आपको;\n"+
                "ज़िन्दगी में हर दिन खुशियों की बहार रहे। \n"+
                "जन्मदिन मुबारक़",

        "जीवन के रास्ते हमेशा गुलज़ार रहें;\n"+
                "चेहरे पर आपके सदा ही मुस्कान रहे;\n"+
                "देता है दिल यह दुआ आपको;\n"+
                "ज़िन्दगी में हर दिन खुशियों की बहार रहे।\n"+
                "जन्मदिन मुबारक़",

        "जीवन के रास्ते हमेशा गुलज़ार रहें;\n"+
                "चेहरे पर आपके सदा ही मुस्कान रहे;\n"+
                "देता है दिल यह दुआ आपको;\n"+
                "ज़िन्दगी में हर दिन खुशियों की बहार रहे।\n"+
                "जन्मदिन मुबारक़",
        "मुबारक हो तुमको यह जन्मदिन तुम्हारा;\n"+
                "जो मांगो तुम रब से वो मिल जाये तुम्हें सारा;\n"+
                "दुखो की कभी काली रात ना आये;\n"+
                "खुशियों से भर जाये घर का आँगन सारा;\n"+
                "मुबारक हो तुमको यह जन्मदिन तुम्हारा।",

        "ज़िंदगी की कुछ खास दुआए लेलो हमसे\n" +
                "जन्मदिन पर कुछ नजराने ले लो हमसे\n" +
                "भर दे रंग जो तेरे जीवन के पलो में…..\n" +
                "आज वो हसी मुबारक बाद ले लो हमसे",
        "आशाओं के दीप जले\n" +
                "आशीर्वाद – उपहार मिले\n" +
                "वर्षगाँठ हैं आपकी\n" +
                "शुभकामनाओ से प्यार मिले\n" +
                "जन्मदिवस की हार्दिक शुभकामनाये.",
        "जन्मदिन के ये ख़ास लम्हें मुबारक,\n" +
                "आँखों में बसे नए ख्वाब मुबारक,\n" +
                "जिंदगी जो लेकर आई है आपके लिए आज…\n" +
                "वो तमाम खुशियों की हंसीं सौगात\n" +
                "मुबारक….!!!",
        "आप के जनम दिवस पर आप आज, ख़ूब प्यार* पायें,\n" +
                "आप के जनम दिवस पर आप आज, ख़ूब मस्ती* करे,\n" +
                "आप के जनम दिवस पर आप आज, ख़ूब ख़ुश* रहे,\n" +
                "बस आप यूँही हँसते रहे.\n" +
                "जनम दिवस की शुभ कामनाए",
        "तू खुश रहे खुदा करे मेरा दिल यही दुआ करे;\n" +
                "तेरे होंठ मुस्कुराएं सदा तेरी आँख सदा हँसा करे;\n" +
                "आँगन तेरा सदा खुशियों से भरा रहे;\n" +
                "बहार सदा तेरी ही गली रहे, बस यही दुआ मेरी तेरे लिए रहे।\n" +
                "जन्मदिन मुबारक!",
        "शुभ दिन ये आये आपके जीवन में हज़ार बार;\n" +
                "और हम आपको जन्मदिन मुबारक कहते रहें हर बार।\n" +
                "जन्मदिन मुबारक ।",
        "Life का हर Goal रहे आपका Clear,\n" +
                "तुम Success पाओ Without any Fear\n" +
                "हर पल जियो Without any Tear,\n" +
                "Enjoy your day my Dear,\n" +
                "HAPPY BIRTHDAY",
        "खुद भी नाचेंगे \u200d तुमको \u200d भी नचायेंगे……..\n" +
                "बड़ी धुम धाम से\n" +
                "तुम्हारा बर्थड़े बनायेंगे …….\n" +
                "गिफ्ट मे मांगो अगर जान हमारी तो आपकी \u200d कसम हसँ कर कुरबाँ हो जायेगें…….\n" +
                "Ha\u0584\u0584y WaLa Birthday",
        "फूलो सा महकता रहे\n" +
                "हमेशा जीवन तुम्हारा\n" +
                "खुशिया चूमे कदम तुम्हरे\n" +
                "बहुत सारा प्यार और आशीर्वाद हमारा\n" +
                "HAPPY BIRTHDAY",
        "आपका जन्म दिन हैं “ख़ास”\n" +
                "\u2764\ufe0fक्यूँकि आप होते हैं सबके\n" +
                "दिल के “पास”…\n" +
                "और आज पूरी हो आपकी\n" +
                "हर “आस”..\n" +
                "HAPPY BIRTHDAY",
        "आ गया आ गया जी भरके,\n" +
                "“Yummy Cake खाने का,\n" +
                "“दिन आ गया,\n" +
                "“मेरे सबसे प्यारे दोस्त का,\n" +
                "“Birthday आ गया,\n" +
                "“God Bless You,\n" +
                "“Happy Birthday”",
        "दुआएं खुशिया मिले आपको,\n" +
                "खुदा से रहमत और प्यार मिले आपको,\n" +
                "आपके होठों पर बनी रहे हमेशा मुस्कान\n" +
                "इतनी खुशिया मिले आपको.",
        "इतनी सी मेरी दुआ क़बूल हो जाये,\n" +
                "“की तेरी हर दुआ क़बूल हो जाये,\n" +
                "“तुझे मिले जन्मदिन पर लाखों ख़ुशियाँ,\n" +
                "“और जो तुम चाहो रब से,\n" +
                "“वो पल भर में मंज़ूर हो जाये,",
                "सूरज अपनी रोशनी भर दे”\n" +
                "“जीवन में आपके,\n" +
                "“फूल अपनी ख़ुशबू भर दे”\n" +
                "“जीवन में आपके,\n" +
                "“आप रहो बस हमेशा ख़ुश”\n" +
                "“इतनी ख़ुशियाँ आयें”\n" +
                "“जीवन में आपके”\n" +
                "“Happy Birthday Bhai",
        "जन्मदिन का ये लम्हा मुबारक हो आपको”\n" +
                "“ख़ुशियों का ये लम्हा मुबारक हो आपको”\n" +
                "“आने वाला कल लाये”\n" +
                "“आपके लिये ख़ुशियाँ हज़ार और”\n" +
                "“वो ख़ुशियाँ मुबारक हो आपको”\n" +
                "“Wish You A Very”\n" +
                "“Happy Birthday",
        "फूलोके जैसे महके जिंदगी तुम्हारी ..\n" +
                "तारो✨के जैसे चमके जीवन तुम्हारा ..\n" +
                "*•^•*दिल से दुआ है *•^•*\n" +
                "लंबी हो उम्र आपकी ……\n" +
                "हमारी और पूरे परिवार की ओर से\n" +
                "*•*जन्मदिन की बहुत बहुत बधाई*•*\n" +
                "आने वाला हर साल खुशियों से भरपूर हो",
        "ज़िंदगी की कुछ खास दुआए लेलो हमसे,\n" +
                "जन्मदिन पर कुछ नजराने ले लो हमसे,\n" +
                "भर दे रंग जो तेरे जीवन के पलो में…,\n" +
                "आज वो हसी मुबारक बाद ले लो हमसे",
        "तुम्हारी इस अदा का क्या जवाब दू,\n" +
                "अपने दोस्त को क्या उपहार दू,\n" +
                "कोई अच्छा सा फूल होता तो माली से मंगवाता,\n" +
                "जो खुद गुलाब हाउ उसको क्या गुलाब दू..\n" +
                "जन्मदिन मुबारक हो मेरी जान....."

    };

    @Override
    public void onClick(View v) {
        // Only the two tab label ids are handled, and a click from any other view passes through
        // the switch with no effect.
        int id = v.getId();
        switch (id) {
            case R.id.Tvenglish:
                // Pressing the English tab runs a new request each time, with a new progress
                // dialog, rather than reusing a list fetched earlier. The underline switches at
                // once, but the list only changes when the response arrives.
                loadEnglishQuotes();
                englishLine.setVisibility(View.VISIBLE);
                hindiLine.setVisibility(View.INVISIBLE);
                break;

            case R.id.Tvhindi:
                // The Hindi tab makes no network call. It builds its adapter from the in-memory
                // array at once, so the list and the underline change together.
                QuitoesAdapter quitoesAdapter = new QuitoesAdapter(hindiQuotes, this);
                // Vertical, the same orientation showQuotes sets, so both tabs scroll the same way.
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                quotesList.setLayoutManager(layoutManager);
                quotesList.setAdapter(quitoesAdapter);
                hindiLine.setVisibility(View.VISIBLE);
                englishLine.setVisibility(View.INVISIBLE);
                break;
        }
    }

    public void loadEnglishQuotes() {
        // The dialog appears as soon as the request starts and stays until one of the two
        // callbacks below dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.show();

        // The service interface comes from the Retrofit instance held by ApiClient.getInstance(),
        // and getQuotes() builds the call that is enqueued next.
        quotesService = ApiClient.getInstance().create(BirthdayApi.class);
        quotesCall = quotesService.getQuotes();
        // enqueue runs the request off the main thread. On Android, Retrofit delivers these
        // callbacks back on the main thread, so they may touch the views and the dialog directly.
        quotesCall.enqueue(new Callback<List<ContentItem>>() {
            @Override
            public void onResponse(Call<List<ContentItem>> call, final Response<List<ContentItem>> response) {
                // The dialog is dismissed before the list is rebuilt, so the results are not shown
                // under it.
                progressDialog.dismiss();
                // Retrofit calls onResponse for any HTTP reply it receives, and whatever
                // response.body() returns is handed to showQuotes as it is.
                showQuotes(response.body());
            }

            @Override
            public void onFailure(Call<List<ContentItem>> call, final Throwable t) {
                // onFailure covers cases where no usable response was obtained. The dialog is
                // closed, a short toast is shown and the list is left as it was.
                progressDialog.dismiss();
                Toast.makeText(QuitoActivity.this, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void showQuotes(final List<ContentItem> body) {
        // Each call builds a new QuitoAdapter from the fetched list, replacing whatever adapter
        // the RecyclerView held before, including the Hindi one.
        quotesAdapter = new QuitoAdapter(body, this);
        // The vertical, non-reversed layout matches the one the Hindi tab sets, so switching tabs
        // does not change the scroll direction.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        quotesList.setLayoutManager(layoutManager);
        quotesList.setAdapter(quotesAdapter);
    }

    /**
     * This override and the two below it only call the superclass and add no behaviour of their
     * own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
