/*
 * Minimal screen that inflates activity_test and looks up the LerayPlayerView with id tvTest. The
 * static lauch builds an explicit intent and starts the screen from any Context it is given.
 */
package valmenex.com.leray.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.norrilin.nnleraylib.view.LerayPlayerView;

import valmenex.com.leray.R;

public class TestActivity extends AppCompatActivity {

    public static void lauch(Context context) {
        Intent mIntent = new Intent(context, TestActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        LerayPlayerView mTv = (LerayPlayerView) findViewById(R.id.tvTest);
    }
}
