// Stand-in for Google Play services Task: a task already completed, with success (and its result) or without.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<TResult> {
	private final TResult result;
	private final boolean successful;

	public Task() {
		this(null, true);
	}

	public Task(TResult result, boolean successful) {
		this.result = result;
		this.successful = successful;
	}

	public boolean isSuccessful() {
		return successful;
	}

	public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
		// Runs at once; Play services posts it later.
		listener.onComplete(this);
		return this;
	}

	// As the real one, the listener runs on the activity's main thread.
	public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
		if (successful)
			activity.runOnUiThread(() -> listener.onSuccess(result));
		return this;
	}
}
