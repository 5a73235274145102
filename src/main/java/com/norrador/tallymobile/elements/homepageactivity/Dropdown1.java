package com.norrador.tallymobile.elements.homepageactivity;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import com.norrador.tallymobile.R;

/**
 * The home screen's choice of how many views open: positions 0, 1 and 2 are one, two and four.
 */
public class Dropdown1 extends AppCompatSpinner {
	public Dropdown1(Context context, AttributeSet attrs) {
		super(context, attrs);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context,
				R.array.dropdown1, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setAdapter(adapter);
	}
}
