// Stand-in for Google Play services Task: a task already completed with success.
package com.google.android.gms.tasks;

public class Task<TResult> {
	public boolean isSuccessful() {
		return true;
	}

	public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
		listener.onComplete(this);
		return this;
	}
}
