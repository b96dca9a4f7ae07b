/*
 * Waits in the background, checking once a second, until a Reference is stored or a limit in
 * seconds runs out, then gives 0 to the callback on the UI thread.
 */
package com.cyvano.bigwinworld;

import android.os.AsyncTask;
import android.util.Log;

class ReferenceWaitTask extends AsyncTask<Integer, Void, Integer> {

    private final ResponseCallback<Integer> resultCallback;
    private int waitCount = 0;

    public ReferenceWaitTask(ResponseCallback<Integer> resultCallback) {
        this.resultCallback = resultCallback;
    }
    @Override
    protected Integer doInBackground(Integer... integers) {
        try {
            Log.i("slotworld", "Going to sleep");
            // The counter rises before the test, so a limit of N sleeps at most N-1 times, for
            // example four seconds for 5; setting waitCount to the limit ends the loop early.
            while((waitCount += 1) < integers[0]) {
                Thread.sleep(1000);
                if(!AppPrefs.getReference().isEmpty()) {
                    waitCount = integers[0];
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The result is 0 whether the reference came, time ran out, or the sleep was interrupted.
        return 0;
    }

    @Override
    protected void onPostExecute(Integer i) {
        try {
            super.onPostExecute(i);

            resultCallback.handle(i);
        } catch(NullPointerException e) {
            Log.d("NullPointerException", e.getMessage());
        }
    }
}
