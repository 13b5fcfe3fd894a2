/*
 * Hands each launch, both the first one and any later intent, to a GameActivity with a new Flutter
 * engine at route "/". The incoming data URI is copied onto that intent, and then this activity
 * finishes.
 */
package me.garlenex.moba;

import android.content.Intent;
import android.os.Bundle;

import io.flutter.embedding.android.FlutterActivity;

import me.garlenex.sdktool.activity.ZQLaunchActivity;

public class LaunchActivity extends ZQLaunchActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchGameActivity(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        launchGameActivity(intent);
    }

    private void launchGameActivity(Intent intent) {
        Intent myintent = new FlutterActivity.NewEngineIntentBuilder(GameActivity.class)
                .initialRoute("/").build(this);
        // A null data URI is copied as null, and GameActivity.processUri then skips it.
        startActivity(myintent.setData(intent.getData()));
        finish();
    }
}
