// Stand-in for firebase-jobdispatcher FirebaseJobDispatcher: schedule runs the job's service onStartJob at once.
package com.firebase.jobdispatcher;

public class FirebaseJobDispatcher {
	public FirebaseJobDispatcher(GooglePlayDriver driver) {
	}

	public Job.Builder newJobBuilder() {
		return new Job.Builder();
	}

	public void schedule(Job job) {
		try {
			// A bare instance with no Context, unlike a system-started service.
			job.service.getDeclaredConstructor().newInstance().onStartJob(job);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
