/*
 * Gives subclasses a shared frame: a layout with a toolbar, a custom title view and a content
 * container, into which the subclass's own layout is inflated during onCreate. Subclasses supply
 * the layout and title through the two abstract methods and must call super.onCreate before
 * looking up their views; the toolbar's navigation button finishes the activity.
 */
package com.evretor.analyzer.activity.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evretor.analyzer.R;

public abstract class AnalyzerBaseBackActivity extends AnalyzerBaseActivity {
	private FrameLayout contentContainer;
	protected Toolbar toolbar;
	private TextView titleView;

	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base_back);
		initViews();
	}

	private void initViews() {
		contentContainer = findViewById(R.id.base_back_content);
		toolbar = findViewById(R.id.base_back_toolbar);
		titleView = findViewById(R.id.base_back_toolbar_title);

		toolbar.setTitle("");
		titleView.setText(getString(getTitleResId()));
		// Inflated as children of the container, so subclass view ids resolve through the
		// activity's findViewById.
		getLayoutInflater().inflate(getContentLayoutId(), contentContainer);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				AnalyzerBaseBackActivity.this.finish();
			}
		});
	}

	protected abstract int getContentLayoutId();

	protected abstract int getTitleResId();
}
