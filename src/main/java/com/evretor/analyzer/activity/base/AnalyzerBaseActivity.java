package com.evretor.analyzer.activity.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the analyzer's screens: an AppCompat activity; each screen sets its own Toolbar.
 */
public abstract class AnalyzerBaseActivity extends AppCompatActivity {
}
