// Stand-in for firebase-jobdispatcher JobParameters.
package com.firebase.jobdispatcher;

public interface JobParameters {
}
