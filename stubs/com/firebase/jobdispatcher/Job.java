// Stand-in for firebase-jobdispatcher Job: names the JobService class that runs it.
package com.firebase.jobdispatcher;

public class Job implements JobParameters {
	final Class<? extends JobService> service;

	private Job(Class<? extends JobService> service) {
		this.service = service;
	}

	public static class Builder {
		private Class<? extends JobService> service;

		public Builder setService(Class<? extends JobService> service) {
			this.service = service;
			return this;
		}

		/**
		 * The tag is dropped, unlike the real Builder.
		 */
		public Builder setTag(String tag) {
			return this;
		}

		public Job build() {
			return new Job(service);
		}
	}
}
