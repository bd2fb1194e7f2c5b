package com.melnovio.test.base.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the speed test's screens.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
