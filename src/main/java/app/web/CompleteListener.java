/*
 * Completion listener for a Firebase instance-ID task that takes no action: the activity passed to
 * the constructor is not kept, and a failed task is checked but leads to nothing.
 */
package app.web;

import app.toearn.money.today.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

public class CompleteListener implements OnCompleteListener<InstanceIdResult> {



    public CompleteListener(MainActivity activity) {

    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        if (!task.isSuccessful()) {
        }
    }
}
